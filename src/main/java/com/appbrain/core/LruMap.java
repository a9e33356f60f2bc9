package com.appbrain.core;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
  /**
   * Creates a map that drops its eldest entry once it holds more than 32
   * entries.
   */
  LruMap(BackoffRegistry owner) {
  }

  @Override
  protected final boolean removeEldestEntry(Map.Entry eldest) {
    // Insertion order is used, so the 33rd put evicts the oldest inserted entry.
    return size() > 32;
  }
}
