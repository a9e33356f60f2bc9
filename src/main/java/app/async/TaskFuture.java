/*
 * Future wrapper for BackgroundTask. Its done hook runs once the work completes or is cancelled,
 * and posts a result only when the worker never started. An exception from doInBackground is
 * rethrown as a RuntimeException.
 */
package app.async;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
  TaskFuture(final BackgroundTask task, Callable callable) {
    super(callable);
    this.owner = task;
  }
  
  final BackgroundTask owner;
  
  @Override
  protected final void done() {
    try {
      BackgroundTask.postResult(owner, get());
    } catch (InterruptedException e) {
      return;
    } catch (ExecutionException e) {
      throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
    } catch (CancellationException e) {
      BackgroundTask.postResult(owner, null);
    }
  }
}
