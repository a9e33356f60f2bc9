// Stand-in for the measurement service holder of Google Analytics for Firebase (play-services-measurement).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class N1 {
  private final Logs logs = new Logs();

  /** The service's log, with one channel per level. */
  public Logs C() {
    return logs;
  }

  public static final class Logs {
    private final Channel error = new Channel(Log.ERROR);
    private final Channel info = new Channel(Log.INFO);
    private final Channel warn = new Channel(Log.WARN);

    public Channel p() {
      return error;
    }

    public Channel t() {
      return info;
    }

    public Channel u() {
      return warn;
    }
  }

  public static final class Channel {
    private final int priority;

    Channel(int priority) {
      this.priority = priority;
    }

    public void a(String message) {
      Log.println(priority, "Measurement", message);
    }
  }
}
