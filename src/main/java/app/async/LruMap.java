package app.async;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map that evicts the least recently used entry once it holds more than 100.
 */
final class LruMap extends LinkedHashMap {
  LruMap(SoftCache owner, int capacity) {
    super(capacity, 0.75F, true);
  }
  
  @Override
  protected final boolean removeEldestEntry(Map.Entry eldest) {
    return size() > 100;
  }
}
