/*
 * Runs queued runnables one at a time on BackgroundTask instances and posts delayed work on the
 * main thread. enqueue adds to a FIFO queue, and drainNext starts the head only when no task is
 * active; clearActiveTask frees that slot. Delayed posts are tracked per runnable, so scheduling
 * the same runnable again replaces the earlier post.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public final class TaskQueue {
    /**
     * Set to true in the only constructor, so enqueue always defers draining through
     * SharedPrefsManager.runWhenInitialized.
     */
    final boolean serial;
    /**
     * Non-null while a task runs; drainNext does nothing until clearActiveTask sets it back to
     * null.
     */
    BackgroundTask activeTask;
    final Queue pendingTasks;
    final Handler mainHandler;
    /**
     * Maps each caller's runnable to the wrapper currently posted for it.
     */
    final Map delayedTasks;
    final Runnable drainRunnable;

    public TaskQueue() {
        this.pendingTasks = new LinkedList();
        this.serial = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delayedTasks = new HashMap();
        this.drainRunnable = new RunnableTask(this);
    }

    final void drainNext() {
        if (this.activeTask != null) {
            return;
        }
        Runnable runnable = (Runnable) this.pendingTasks.poll();
        if (runnable == null) {
            return;
        }
        this.activeTask = new QueuedTask(this, runnable);
        this.activeTask.execute(new Void[0]);
    }

    static void enqueue(TaskQueue taskQueue, Runnable runnable) {
        taskQueue.pendingTasks.add(runnable);
        if (taskQueue.serial) {
            SharedPrefsManager.getInstance().runWhenInitialized(taskQueue.drainRunnable);
            return;
        }
        taskQueue.drainNext();
    }

    // Replaces any pending delayed post of the same runnable.
    static void scheduleDelayed(TaskQueue taskQueue, Runnable runnable, long delay) {
        // The earlier wrapper must also be taken off the handler, or both posts would run.
        Runnable previous = (Runnable) taskQueue.delayedTasks.remove(runnable);
        if (previous != null) {
            taskQueue.mainHandler.removeCallbacks(previous);
        }
        RemovalRunnable removalRunnable = new RemovalRunnable(taskQueue, runnable, 1);
        taskQueue.delayedTasks.put(runnable, removalRunnable);
        taskQueue.mainHandler.postDelayed(removalRunnable, delay);
    }

    static BackgroundTask clearActiveTask(TaskQueue taskQueue) {
        taskQueue.activeTask = null;
        return null;
    }

    public final void execute(Runnable runnable) {
        ThreadUtils.runNowOrPost(new RemovalRunnable(this, runnable, 0));
    }

    public final void executeDelayed(Runnable runnable, long delay) {
        ThreadUtils.runNowOrPost(new DelayedTask(this, runnable, delay));
    }
}
