/*
 * Deferred call that, when run, asks TaskQueue.scheduleDelayed to schedule the stored runnable on
 * its owner queue with the stored delay.
 */
package app.async;

final class DelayedTask implements Runnable {
  public DelayedTask(TaskQueue owner, Runnable runnable, long delayMillis) {
    this.owner = owner;
    this.runnable = runnable;
    this.delayMillis = delayMillis;
  }

  final TaskQueue owner;

  final Runnable runnable;

  final long delayMillis;

  @Override
  public final void run() {
    TaskQueue.scheduleDelayed(this.owner, this.runnable, this.delayMillis);
  }
}
