/*
 * Puts a runnable into a TaskQueue by kind: kind 0 enqueues it directly, and any other kind first
 * removes it from the owner's delayedTasks and then enqueues it.
 */
package app.async;

final class RemovalRunnable implements Runnable {
    public final int kind;

    public RemovalRunnable(TaskQueue owner, Runnable runnable, int kind) {
        this.kind = kind;

        // Both branches store the same fields; kind only affects run.
        switch (kind) {
            case 1: {
                this.owner = owner;
                this.runnable = runnable;
                break;
            }
            default: {
                this.owner = owner;
                this.runnable = runnable;
                break;
            }
        }
    }

    final TaskQueue owner;

    final Runnable runnable;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TaskQueue.enqueue(owner, runnable);
                return;
            }
            default: {
                owner.delayedTasks.remove(runnable);
                TaskQueue.enqueue(owner, runnable);
                return;
            }
        }
    }
}
