/*
 * Background task that wraps one runnable for a TaskQueue and, when it completes, hands control
 * back to that queue so queued work can continue.
 */
package app.async;

final class QueuedTask extends BackgroundTask {
  
  final Runnable runnable;
  
  final TaskQueue owner;
  
  QueuedTask(TaskQueue owner, Runnable runnable) {
    super();
    this.owner = owner;
    this.runnable = runnable;
  }
  
  @Override
  protected final Object doInBackground() {
    runnable.run();
    return null;
  }
  
  /**
   * On the main thread, updates the owner and then calls drainNext so the queue continues.
   */
  @Override
  protected final void onPostExecute(Object result) {
    TaskQueue.clearActiveTask(owner);
    owner.drainNext();
  }
}
