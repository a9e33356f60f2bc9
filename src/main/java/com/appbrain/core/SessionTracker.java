/*
 * Measures how long the app has any activity on screen, both per session and over its lifetime.
 * Lifecycle calls are queued as ActivityEventTask on statsStore, which calls markResumed and
 * markPaused under the tracker's lock. The change from no visible activity to some starts timing,
 * and the change back adds the elapsed time. Added time may fire the active_5m and active_1h
 * events and is saved through ActionRunnable, while writeStats copies the figures into a payload.
 */
package com.appbrain.core;

import android.app.Activity;
import android.os.SystemClock;

import app.async.BackgroundTask;
import app.async.SharedPrefsManager;
import app.async.TaskQueue;
import app.events.PayloadBuilder;

import java.util.HashSet;
import java.util.Set;

public final class SessionTracker {
    /**
     * Elapsed-realtime start of the current visible stretch, or -1 while no activity is visible.
     */
    private long resumedAt;

    private long pausedAt;

    private final Set activities;

    /**
     * Wall-clock start of the session; 0 means no session has started yet or it was reset after
     * expiring.
     */
    private long sessionStart;

    private long sessionTotal;

    private volatile boolean enabled;

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

    private final TaskQueue statsStore;

    /**
     * Lifetime active time; -1 means it has not yet been loaded from the sest_totta preference.
     */
    volatile long totalActiveMillis;

    public SessionTracker() {
        this.totalActiveMillis = -1L;
        this.activities = new HashSet();
        this.statsStore = new TaskQueue();
        this.resumedAt = -1L;
        this.pausedAt = -1L;
    }

    private static void reportActiveThreshold(long previousTotalMillis, long newTotalMillis, long thresholdMillis,
                                              String threshold) {
        // Fires only on the crossing: with threshold 300000, totals going from 290000 to 310000
        // send active_5m once, and the next call, starting from 310000, does not.
        if (previousTotalMillis < thresholdMillis && newTotalMillis >= thresholdMillis) {
            AdEventListener listener = SdkController.getInstance().isInitialized()
                    ? ConversionLogger.getInstance()
                    : new NoOpEventListener();
            listener.onEvent(threshold, 1);
        }
    }

    static void markResumed(SessionTracker tracker, Activity activity) {
        synchronized (tracker) {
            boolean wasActive = tracker.hasActivities();
            tracker.activities.add(activity);
            if (!wasActive) {
                long now = SystemClock.elapsedRealtime();
                // A new session starts on the first resume, or when the last pause is more than 30
                // minutes old; otherwise the earlier session and its total continue.
                if (tracker.sessionStart == 0L || tracker.isSessionExpired(now)) {
                    tracker.sessionStart = System.currentTimeMillis();
                    tracker.sessionTotal = 0L;
                }
                activity.getClass();
                tracker.resumedAt = now;
                tracker.pausedAt = -1L;
            }
        }
    }

    private void accumulateActive(long now) {
        // Adds the time since resumedAt, then moves resumedAt to now, so repeated calls never count
        // time twice. For example, resumedAt 1000 and now 4000 add 3000.
        long chunk = now - this.resumedAt;
        long sessionTotal = this.sessionTotal;
        this.sessionTotal = sessionTotal + chunk;
        // The stored total is read lazily on the first addition, so time is added to the saved
        // lifetime total and never to -1.
        if (this.totalActiveMillis < 0L) {
            int reader = SettingsHolder.MARKER;
            this.totalActiveMillis = SharedPrefsManager.getInstance().getSdkPrefs().getLong("sest_totta", 0L);
        }
        long total = this.totalActiveMillis;
        this.totalActiveMillis = total + chunk;
        long total2 = this.totalActiveMillis;
        reportActiveThreshold(total, total2, 300000L, "active_5m");
        reportActiveThreshold(total, total2, 3600000L, "active_1h");
        // Saves the new total on a pool thread through ActionRunnable kind 4.
        BackgroundTask.runOnPool(new ActionRunnable(this));
        this.resumedAt = now;
    }

    static void markPaused(SessionTracker tracker, Activity activity) {
        synchronized (tracker) {
            boolean wasActive = tracker.hasActivities();
            tracker.activities.remove(activity);
            if (wasActive && !tracker.hasActivities()) {
                activity.getClass();
                long now = SystemClock.elapsedRealtime();
                // Time is added while resumedAt still holds the start of this stretch, before it
                // is reset.
                tracker.accumulateActive(now);
                tracker.resumedAt = -1L;
                tracker.pausedAt = now;
            }
        }
    }

    // A session expires after 30 minutes without a visible activity.
    private boolean isSessionExpired(long now) {
        long pausedAt = this.pausedAt;
        if (pausedAt == -1L) {
            return false;
        }
        // For example, a pausedAt of 1000 counts as expired once now exceeds 1801000.
        return pausedAt < now - 1800000L;
    }

    private boolean hasActivities() {
        return !this.activities.isEmpty();
    }

    public final void onActivityResumed(Activity activity) {
        this.statsStore.execute(new ActivityEventTask(this, activity, 0));
    }

    public final void onActivityPaused(Activity activity) {
        this.statsStore.execute(new ActivityEventTask(this, activity, 1));
    }

    public final synchronized void writeStats(PayloadBuilder builder) {
        // Nothing is written to the payload until setEnabled(true) is called.
        if (!this.enabled) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (hasActivities()) {
            // Folds the running stretch into the totals, so the payload includes time up to now.
            accumulateActive(now);
        } else if (isSessionExpired(now)) {
            this.sessionStart = 0L;
            this.sessionTotal = 0L;
        }
        builder.setSessionStart(this.sessionStart);
        builder.setSessionDuration(this.sessionTotal);
        builder.setTotalActiveTime(this.totalActiveMillis);
    }
}
