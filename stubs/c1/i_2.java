// Stand-in for the Firebase (Play services tasks) task, under the obfuscated name the game uses.
package c1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** Whether the task completed successfully. */
    public synchronized boolean m() {
        return successful;
    }

    /** Adds a completion listener; it is called on the main thread once the task is complete. */
    public void b(final d_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.c(this));
    }

    /** Completes the task and calls the listeners added so far. Call on the main thread. */
    public void complete(boolean success) {
        List<d_2> waiting;
        synchronized (this) {
            complete = true;
            successful = success;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d_2 listener : waiting) listener.c(this);
    }
}
