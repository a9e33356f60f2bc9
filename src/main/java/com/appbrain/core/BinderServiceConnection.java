/*
 * Passes the IBinder of a bound service to a waiting thread by putting it into a blocking queue;
 * the owner argument is not stored.
 */
package com.appbrain.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderServiceConnection implements ServiceConnection {
    final LinkedBlockingQueue binderQueue;

    BinderServiceConnection(ServiceBinder owner, LinkedBlockingQueue queue) {
        this.binderQueue = queue;
    }

    @Override 
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // An interruption during put is swallowed, so the binder is then not queued and the
        // waiting side gets nothing from this call.
        try {
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
        }
    }

    /**
     * A disconnect leaves the queue as it is, so a binder queued earlier can still be taken.
     */
    @Override 
    public final void onServiceDisconnected(ComponentName name) {
    }
}
