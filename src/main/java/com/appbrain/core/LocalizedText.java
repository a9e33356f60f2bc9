/*
 * Static tables are built once when the class loads, one per language. getText looks in the
 * requested language, then in English, and returns "" when neither has the index.
 */
package com.appbrain.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own texts by index and language code: 0-3 banner titles, 4, 23 and 24 button
 * labels, 17 the label shown over a tapped banner button, 25 the offerwall's loading text.
 * A language without its own table gets English.
 */
public final class LocalizedText {
  private static final Map<String, SparseArray<String>> TABLES = new HashMap<>();

  static {
    add("en", "Play more games", "Top free apps", "Get more free games", "Recommended apps",
        "More", "Opening...", "Get", "Download", "Loading...");
    add("de", "Mehr Spiele spielen", "Top-Gratis-Apps", "Mehr kostenlose Spiele",
        "Empfohlene Apps", "Mehr", "Wird ge\u00f6ffnet...", "Holen", "Herunterladen",
        "Wird geladen...");
    add("es", "Juega a m\u00e1s juegos", "Las mejores apps gratis", "M\u00e1s juegos gratis",
        "Apps recomendadas", "M\u00e1s", "Abriendo...", "Obtener", "Descargar", "Cargando...");
  }

  private LocalizedText() {
  }

  private static void add(String language, String... texts) {
    // The nth text goes to the nth index, so each add call must pass exactly nine texts in this
    // order. Fewer texts throw ArrayIndexOutOfBoundsException, and extra ones are dropped.
    int[] indices = {0, 1, 2, 3, 4, 17, 23, 24, 25};
    SparseArray<String> table = new SparseArray<>();
    for (int i = 0; i < indices.length; i++) {
      table.put(indices[i], texts[i]);
    }
    TABLES.put(language, table);
  }

  public static String getText(int index, String language) {
    SparseArray<String> table = TABLES.get(language);
    String text = table == null ? null : table.get(index);
    // getText(25, "fr") finds no French table and returns "Loading...". getText(5, "de") finds the
    // index in neither German nor English and returns "". A null language also ends in English,
    // since a HashMap lookup with a null key simply misses here.
    return text != null ? text : TABLES.get("en").get(index, "");
  }
}
