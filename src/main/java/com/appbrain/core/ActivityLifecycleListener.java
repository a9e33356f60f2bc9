/*
 * Receives the application's activity lifecycle callbacks and routes each to one of two owners,
 * chosen by the constructor. For an SdkController it tracks created activities, starts a
 * LaunchTask for fresh launches, reports starts and stops to the launch handler and activity
 * monitor, and passes resume and pause to the session tracker. For an ActivityListenerRegistry it
 * calls the listeners registered for the activity: onStart on resume, onPause on pause, and onStop
 * on destroy, when that activity's entry is also dropped.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import app.async.SharedPrefsManager;

import java.util.Objects;
import java.util.Set;

// Mode 0 forwards events to SdkController, mode 1 to an ActivityListenerRegistry.
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public int mode;
    public ActivityLifecycleListener(ActivityListenerRegistry stateView) {
        this.mode = 1;
        this.owner = stateView;
    }

    public ActivityLifecycleListener(SdkController sdk, byte b) {
        this.mode = 0;
        this.mode = 0;
        this.owner = sdk;
    }

    final Object owner;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (mode) {
            case 0:
                // A null activity throws NullPointerException here, before any controller state is
                // touched.
                Objects.requireNonNull(activity);
                ((SdkController) owner).trackActivity(activity, true);
                LaunchHandler launchHandler = ((SdkController) owner).launchHandler;
                // A null bundle means the activity is being created fresh rather than restored, so
                // the launch task runs only for new creations of activities that ConnectivityCheck
                // does not exclude, and only once SharedPrefsManager runs it through
                // runWhenExternalReady.
                if (bundle == null && !ConnectivityCheck.isExcluded(activity)) {
                    SharedPrefsManager.getInstance().runWhenExternalReady(new LaunchTask(launchHandler, activity, 0));
                }
                ((SdkController) owner).activityMonitor.onCreated(activity, bundle);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (mode) {
            case 0:
                return;
            default:
                // Removing the entry, rather than only reading it, drops the activity's listeners
                // from the registry; a null result means none were registered and nothing is
                // called.
                Set<AdLifecycleListener> listeners = (Set<AdLifecycleListener>) ((ActivityListenerRegistry) owner).activityListeners.remove(activity);
                if (listeners != null) {
                    for (AdLifecycleListener listener : listeners) {
                        listener.onStop();
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0:
                ((SdkController) owner).sessionTracker.onActivityPaused(activity);
                return;
            default:
                // Listeners get onPause here and onStart on resume, so they follow the activity's
                // resumed state rather than its start and stop callbacks.
                for (AdLifecycleListener listener : (Iterable<AdLifecycleListener>) ActivityListenerRegistry.getListeners((ActivityListenerRegistry) owner, activity)) {
                    listener.onPause();
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0:
                ((SdkController) owner).sessionTracker.onActivityResumed(activity);
                return;
            default:
                for (AdLifecycleListener listener : (Iterable<AdLifecycleListener>) ActivityListenerRegistry.getListeners((ActivityListenerRegistry) owner, activity)) {
                    listener.onStart();
                }
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0:
                ((SdkController) owner).launchHandler.onActivityStarted(activity);
                ((SdkController) owner).activityMonitor.onStarted(activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0:
                ((SdkController) owner).activityMonitor.onStopped(activity);
                return;
            default:
                return;
        }
    }
}
