/*
 * Severity attached to each message sent to the log sink.
 */
package app.async;

public enum LogLevel {
  FATAL,
  WARN,
  DEBUG
}
