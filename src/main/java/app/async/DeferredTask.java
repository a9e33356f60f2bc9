/*
 * Wraps one of four deferred actions as a Runnable, picked by the constructor used: refreshing a
 * TimestampedPreference, draining a pending queue, reading an AppProperties supplier, or handing a
 * FilePrefs writer to the pool. run() switches on kind and casts payload to match.
 */
package app.async;

import java.util.ArrayList;

final class DeferredTask implements Runnable {
    // Selects which action run() performs on the payload.
    public final int kind;
    final Object payload;


    public DeferredTask(TimestampedPreference timestampedPreference) {
        this.kind = 0;
        this.payload = timestampedPreference;
    }


    public DeferredTask(AppProperties appProperties) {
        this.kind = 2;
        this.payload = appProperties;
    }


    public DeferredTask(RunnableTask runnableTask) {
        this.kind = 1;
        this.payload = runnableTask;
    }


    public DeferredTask(FilePrefs filePrefs) {
        this.kind = 3;
        this.payload = filePrefs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TimestampedPreference.doRefresh((TimestampedPreference)this.payload);
                return;
            }
            case 1: {
                // Each drained runnable runs in order on the calling thread.
                for (Runnable runnable : (ArrayList<Runnable>) PendingQueue.drainPending(((SharedPrefsManager) ((RunnableTask) this.payload).payload).internalQueue)) {
                    runnable.run();
                }
                return;
            }
            // The value returned by installedSinceSupplier is not kept.
            case 2: {
                ((AppProperties)this.payload).installedSinceSupplier.get();
                return;
            }
        }
        ((FilePrefs)this.payload).writeScheduled.set(false);
        // Any kind other than 0, 1 or 2 reaches this point; writeScheduled is already false when
        // the writer goes to the pool.
        BackgroundTask.runOnPool(((FilePrefs) this.payload).writer);
    }
}
