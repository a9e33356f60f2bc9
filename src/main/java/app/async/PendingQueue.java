/*
 * One-shot queue: add keeps runnables until drainPending takes the list and sets it to null.
 */
package app.async;

import java.util.ArrayList;

/**
 * Collects runnables until it is drained once; after that add refuses them.
 */
final class PendingQueue {
  private ArrayList<Runnable> pending = new ArrayList<Runnable>();

  final synchronized boolean add(Runnable runnable) {
    if (pending == null) {
      // A false return tells the caller to run the runnable itself.
      return false;
    }
    pending.add(runnable);
    return true;
  }

  /**
   * Returns the queued runnables in the order they were added.
   */
  static ArrayList<Runnable> drainPending(PendingQueue queue) {
    synchronized (queue) {
      // Any later drain returns null.
      ArrayList<Runnable> drained = queue.pending;
      queue.pending = null;
      return drained;
    }
  }
}
