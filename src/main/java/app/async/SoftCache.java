/*
 * Bounded cache that holds values through soft references in an LruMap, so the garbage collector
 * may drop values under memory pressure.
 */
package app.async;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

public final class SoftCache {
  public SoftCache() {
    // ceil(133.33) + 1 gives 135, which leaves room for LruMap's 100 entries under its 0.75 load
    // factor.
    int capacity = (int)Math.ceil(133.3333282470703) + 1;
    this.map = new LruMap(this, capacity);
  }

  private final LinkedHashMap map;
  
  public final Object get(Object key) {
    SoftReference ref = (SoftReference)this.map.get(key);
    if (ref == null) {
      return null;
    } else {
      Object object = ref.get();
      // A cleared reference is removed and reported as a miss, the same as a stored null.
      if (object == null) {
        this.map.remove(key);
      }
      return object;
    }
  }
  
  public final void put(Object key, Object value) {
    if (value == null) {
      this.map.put(key, null);
    } else {
      this.map.put(key, new SoftReference(value));
    }

  }
}
