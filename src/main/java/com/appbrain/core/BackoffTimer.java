package com.appbrain.core;

import android.os.SystemClock;

/**
 * Class to keep track of a time with backoff.
 */
final class BackoffTimer {
  // Elapsed realtime of the last backoff.
  long lastTime = SystemClock.elapsedRealtime();
  // Current backoff interval in milliseconds.
  long interval = 2000L;

  BackoffTimer(byte unused) {
  }

  private BackoffTimer() {
  }

  /**
   * Whether more than 30 minutes have passed since the backoff ended.
   */
  static boolean isExpired(BackoffTimer timer) {
    // Example: with a 4000 ms interval this turns true 1,804,000 ms after the last backoff.
    return SystemClock.elapsedRealtime() > timer.lastTime + timer.interval + 1800000L;
  }

  /**
   * Restarts the backoff and doubles the interval while it is at most 128 seconds.
   */
  static void backOff(BackoffTimer timer) {
    timer.lastTime = SystemClock.elapsedRealtime();
    long interval = timer.interval;
    // Starting from 2000 ms the interval goes 4, 8, …, 128, then 256 s, where it stays.
    if (interval <= 128000L) {
      timer.interval = interval * 2L;
    }
  }

  /**
   * Milliseconds left until the backoff ends, never negative.
   */
  static long getRemainingDelay(BackoffTimer timer) {
    long remaining = timer.lastTime + timer.interval - SystemClock.elapsedRealtime();
    if (remaining < 0L) {
      return 0L;
    }
    return remaining;
  }
}
