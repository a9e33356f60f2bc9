/*
 * Formats warnings and debug messages, appends the throwable and its cause chain, and forwards
 * them to one settable sink. With no sink set, messages are dropped.
 */
package app.async;

import android.text.TextUtils;

import com.appbrain.core.SdkController;

public final class Logger {
  private static LogSink logger;
  
  public static void setLogger(LogSink logger) {
    Logger.logger = logger;
  }
  
  public static void warn(String message, Throwable value) {
    if (!TextUtils.isEmpty(message)) {
      message = message + " " + describeThrowable(value);
    } else {
      message = describeThrowable(value);
    }
    dispatch(LogLevel.WARN, message);
  }
  
  /**
   * Wrapping the message in an exception makes the text read as its toString, e.g.
   * java.lang.IllegalStateException: message.
   */
  public static void warnIllegalState(String message) {
    IllegalStateException value = new IllegalStateException(message);
    warn("", value);
  }
  
  public static void debug(String message, Throwable value) {
    if (!TextUtils.isEmpty(message)) {
      message = message + " " + describeThrowable(value);
    } else {
      message = describeThrowable(value);
    }
    dispatch(LogLevel.DEBUG, message);
  }
  
  public static void debugIllegalState(String message) {
    IllegalStateException value = new IllegalStateException(message);
    debug("", value);
  }
  
  private static void dispatch(LogLevel value, String errorMessage) {
    // Read once into a local, so a concurrent setLogger cannot change the sink between the null
    // check and the call.
    LogSink sink = logger;
    if (sink != null) {
      try {
        ((SdkController) sink).log(value, errorMessage);
      } catch (Throwable e) {
        // a failing sink must never break the caller
      }
    }
  }
  
  /**
   * Requires a non-null throwable. The cause chain prints outermost first, joined by " < ", e.g.
   * "java.io.IOException: a < java.net.SocketException: b".
   */
  private static String describeThrowable(Throwable throwable) {
    final StringBuilder builder = new StringBuilder(throwable.toString());
    while (throwable.getCause() != null) {
      throwable = throwable.getCause();
      builder.append(" < ");
      builder.append(throwable.toString());
    }
    return builder.toString();
  }
}
