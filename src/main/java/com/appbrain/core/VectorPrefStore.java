/*
 * Caches a VectorData through TimestampedPreference under the name pref_vector with a one-hour
 * period, using one shared instance. readValue rebuilds the data from separate keys, and
 * writeValue stores it under the same keys. fetch starts a PackageScanTask on the background pool
 * with the currently cached value.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import app.async.BackgroundTask;
import app.async.FilePrefs;
import app.async.ResultCallback;
import app.async.TimestampedPreference;

/**
 * Cached preference data for the vector.
 */
public final class VectorPrefStore extends TimestampedPreference {

  public static final int CACHE_VERSION = 0;
  private static final VectorPrefStore INSTANCE = new VectorPrefStore();

  // Preference keys.
  private static final String PREF_LAST_OPEN_TIME = "pref_ola";
  private static final String PREF_APP_COUNT = "pref_ac";
  private static final String PREF_APP_COUNT_7DAYS = "pref_ac7";
  private static final String PREF_APP_COUNT_30DAYS = "pref_ac30";
  private static final String PREF_FLAGS = "pref_f";
  private static final String PREF_FLAGS2 = "pref_f2";

  private VectorPrefStore() {
    // 1000 * 3600 is 3,600,000 ms.
    super("pref_vector", 1000 * 3600); // 1 hour
  }

  public static VectorPrefStore getInstance() {
    return INSTANCE;
  }

  @Override
  protected final Object readValue(FilePrefs filePrefs) {
    long lastOpenTime = filePrefs.getLong(PREF_LAST_OPEN_TIME, 0L);
    // A value of -1 marks a count that was never written.
    int count = filePrefs.getInt(PREF_APP_COUNT, -1);
    int count7Days = filePrefs.getInt(PREF_APP_COUNT_7DAYS, -1);
    int count30Days = filePrefs.getInt(PREF_APP_COUNT_30DAYS, -1);
    int f1 = filePrefs.getInt(PREF_FLAGS, -1);
    // The history length follows the stored flag keys, and pref_f2 is read only when pref_f
    // exists. For example, pref_f=3 alone gives {3}, and a missing pref_f gives an empty array
    // even if pref_f2 is present.
    int[] history;
    if (f1 >= 0) {
      int f2 = filePrefs.getInt(PREF_FLAGS2, -1);
      if (f2 >= 0) {
        history = new int[] {f1, f2};
      } else {
        history = new int[] {f1};
      }
    } else {
      history = new int[0];
    }
    return new VectorData(lastOpenTime, count, count7Days, count30Days, history, (byte) 0);
  }

  @Override
  protected final void fetch(ResultCallback callback) {
    // The cached value is cast to VectorData and handed to the scan task together with the
    // callback.
    VectorData vectorData = (VectorData) get();
    BackgroundTask.runOnPool(new PackageScanTask(this, callback, vectorData));
  }

  @Override
  protected final void writeValue(SharedPreferences.Editor editor, Object content) {
    VectorData vectorData = (VectorData) content;

    editor.putLong(PREF_LAST_OPEN_TIME, vectorData.getLastOpenTime());
    editor.putInt(PREF_APP_COUNT, vectorData.getCount());
    editor.putInt(PREF_APP_COUNT_7DAYS, vectorData.getCount7Days());
    editor.putInt(PREF_APP_COUNT_30DAYS, vectorData.getCount30Days());

    // At most the first two values are stored.
    int[] history = vectorData.getHistory();
    // Keys for absent history entries are not written by this method.
    if (history.length > 0) {
      editor.putInt(PREF_FLAGS, history[0]);
    }
    if (history.length > 1) {
      editor.putInt(PREF_FLAGS2, history[1]);
    }
  }
}
