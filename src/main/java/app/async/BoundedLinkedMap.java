/*
 * Insertion-ordered map that drops its eldest entry whenever a put pushes it past 100.
 */
package app.async;

import java.util.LinkedHashMap;
import java.util.Map;

final class BoundedLinkedMap extends LinkedHashMap {

  @Override
  protected final boolean removeEldestEntry(Map.Entry eldest) {
    return size() > 100;
  }
}
