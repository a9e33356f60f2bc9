/*
 * Lifecycle of a BackgroundTask: PENDING until execute, then RUNNING, then FINISHED after
 * delivery.
 */
package app.async;

public enum TaskState {
  PENDING,
  RUNNING,
  FINISHED
}
