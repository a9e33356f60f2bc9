/*
 * Pluggable destination for log lines, each with its level.
 */
package app.async;

/**
 * Receives the messages sent through Logger.
 */
public interface LogSink {
  void log(LogLevel level, String message);
}
