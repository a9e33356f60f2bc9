/*
 * One Runnable type does three jobs, chosen by kind: 0 finishes a BackgroundTask on the main
 * thread, 2 computes the user agent and passes it to a callback, and any other kind submits the
 * payload runnable to the background pool.
 */
package app.async;

final class DispatchRunnable implements Runnable {
  public final int kind;

  public DispatchRunnable(BackgroundTask task, Object result) {
    kind = 0;
    this.target = task;
    this.payload = result;
  }

  public DispatchRunnable(DeferredCachedValue owner, ResultCallback callback) {
    kind = 2;
    this.target = owner;
    this.payload = callback;
  }

  public DispatchRunnable(DeferredCachedValue deferredCachedValue, Runnable runnable) {
    kind = 3;
    this.target = deferredCachedValue;
    this.payload = runnable;
  }

  final Object target;

  final Object payload;

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        BackgroundTask task = (BackgroundTask) target;
        if (!task.cancelled.get()) {
          task.onPostExecute(this.payload);
        }

        // Set even when cancelled, so the task reaches FINISHED either way.
        task.status = TaskState.FINISHED;
        return;
      case 2:
        ((ResultCallback) payload).onResult(DeviceCompat.getInstance().getUserAgent(AppContext.getContext()));
        return;
      default:
        BackgroundTask.runOnPool((Runnable) payload);
    }
  }
}
