package app.async;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Pool-thread body of a BackgroundTask. It marks the task started so TaskFuture posts nothing
 * more, lowers the thread priority, runs doInBackground, and posts the value to the main thread
 * for onPostExecute.
 */
final class WorkerCallable implements Callable {
  final BackgroundTask task;

  WorkerCallable(BackgroundTask task) {
    this.task = task;
  }

  Object[] args;

  @Override
  public final Object call() {
  	this.task.started.set(true);

    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    final BackgroundTask task = this.task;
    Object value = task.doInBackground();
    Objects.requireNonNull(task);
    
    ThreadUtils.mainHandler.post(new DispatchRunnable(task, value));
    
    return value;
  }
}
