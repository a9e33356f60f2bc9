/*
 * Writes each change straight into the store's maps under the store lock, so reads through
 * FilePrefs see it before apply. apply and commit only bump the version and schedule the delayed
 * file write, and commit returns true without waiting for the file. Booleans become 1 or 0 and
 * floats their raw bits, e.g. 1.0f is stored as 1065353216; string sets are rejected.
 */
package app.async;

import android.content.SharedPreferences.Editor;

import java.util.Set;

final class PrefsEditor implements Editor {
  final FilePrefs store;

  PrefsEditor(FilePrefs store) {
    super();
    this.store = store;
  }

  @Override
  public final void apply() {
    store.version.incrementAndGet();
    FilePrefs.scheduleWrite(store);
  }

  @Override
  public final Editor clear() {
    synchronized(store) {
      // Empties both maps; as with every change here, nothing reaches the file until apply.
      store.stringValues.clear();
      store.longValues.clear();
    }
    return this;
  }

  @Override
  public final boolean commit() {
    apply();
    return true;
  }

  @Override
  public final Editor putBoolean(String key, boolean value) {
    synchronized(store) {
      store.longValues.put(key, value ? 1L : 0L);
    }
    return this;
  }

  @Override
  public final Editor putFloat(String key, float value) {
    synchronized(store) {
      store.longValues.put(key, (long) Float.floatToIntBits(value));
    }
    return this;
  }

  @Override
  public final Editor putInt(String key, int value) {
    synchronized(store) {
      store.longValues.put(key, (long) value);
    }
    return this;
  }

  @Override
  public final Editor putLong(String key, long value) {
    synchronized(store) {
      store.longValues.put(key, value);
    }
    return this;
  }

  @Override
  public final Editor putString(String key, String value) {
    synchronized(store) {
      store.stringValues.put(key, value);
    }
    return this;
  }

  @Override
  public final Editor putStringSet(String key, Set set) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Editor remove(String key) {
    // Removes the key from both maps, since one key can be held as a string and as a long.
    synchronized(store) {
      store.stringValues.remove(key);
      store.longValues.remove(key);
    }
    return this;
  }

}
