package com.appbrain.core;

import java.util.Iterator;
import java.util.Map;

/**
 * A synchronized map from objects to {@link BackoffTimer}s. Expired timers are removed whenever a
 * timer is started.
 */
final class BackoffRegistry {
  /**
   * All access is guarded by this registry's lock, including the pruning loop in start().
   */
  private final Map<Object, BackoffTimer> timers = new LruMap(this);

  /**
   * Starts the timer for the specified object, or resets it if it already exists.
   */
  synchronized void start(Object o) {
    // Timers whose isBackedOff() is true count as expired, the same test getRemainingMillis uses.
    // They are dropped before each start.
    Iterator<BackoffTimer> iter = timers.values().iterator();
    while (iter.hasNext()) {
      if (BackoffTimer.isExpired(iter.next())) {
        iter.remove();
      }
    }

    // Remove and insert to update the ordering if we re-added it.
    BackoffTimer bo = timers.remove(o);
    if (bo == null) {
      bo = new BackoffTimer((byte) 0);
    } else {
      BackoffTimer.backOff(bo);
    }
    timers.put(o, bo);
  }

  /**
   * Deletes the timer for the specified key.
   */
  synchronized void remove(Object o) {
    timers.remove(o);
  }

  /**
   * Gets the remaining back off time for the specified object in milliseconds. Returns 0 if there
   * is no active timer for the object.
   */
  synchronized long getRemainingMillis(Object o) {
    BackoffTimer bo = timers.get(o);
    if (bo == null || BackoffTimer.isExpired(bo)) {
      return 0;
    }
    return BackoffTimer.getRemainingDelay(bo);
  }
}
