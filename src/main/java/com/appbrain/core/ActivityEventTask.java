/*
 * Carries one activity lifecycle change to SessionTracker as a queued task.
 * SessionTracker.onActivityResumed and onActivityPaused build it with kind 0 or 1 and hand it to
 * their TaskQueue, and run() calls markResumed or markPaused, which take the tracker's lock.
 */
package com.appbrain.core;

import android.app.Activity;

final class ActivityEventTask implements Runnable {
    public final int kind;
    public ActivityEventTask(SessionTracker tracker, Activity activity, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.activity = activity;
    }

    final SessionTracker tracker;
    final Activity activity;

    // Kind 0 records a resumed activity, any other kind a paused one.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SessionTracker.markResumed(tracker, activity);
                return;
            default:
                SessionTracker.markPaused(tracker, activity);
                return;
        }
    }
}
