// Stand-in for the measurement service holder of Google Analytics for Firebase (play-services-measurement).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class MeasurementServiceHolder {
  private final Logs logs = new Logs();

  /** The service's log, with one channel per level. */
  public Logs getLogs() {
    return logs;
  }

  public static final class Logs {
    private final Channel error = new Channel(Log.ERROR);
    private final Channel info = new Channel(Log.INFO);
    private final Channel warn = new Channel(Log.WARN);

    public Channel error() {
      return error;
    }

    public Channel info() {
      return info;
    }

    public Channel warn() {
      return warn;
    }
  }

  public static final class Channel {
    private final int priority;

    Channel(int priority) {
      this.priority = priority;
    }

    public void log(String message) {
      Log.println(priority, "Measurement", message);
    }
  }
}
