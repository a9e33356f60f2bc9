/*
 * Keeps, for each Activity, a set of AdLifecycleListener objects in a weak map, so an entry can
 * disappear once nothing else holds its Activity. The first register call with a non-null activity
 * creates the single registry and hooks an ActivityLifecycleListener into that Application's
 * activity callbacks; that listener reads the sets back through getListeners. register must
 * therefore run before any callbacks can reach listeners. unregister removes a listener from every
 * activity's set, and a null activity only logs a warning.
 */
package com.appbrain.core;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityListenerRegistry {
    private static ActivityListenerRegistry instance;
    /**
     * Keys are the activities, held weakly; values are HashSets, so registering the same listener
     * twice for one activity stores it once.
     */
    WeakHashMap activityListeners = new WeakHashMap();

    public static AdLifecycleListener register(Activity activity, AdLifecycleListener listener) {
        if (activity == null) {
            Log.println(Log.WARN, "AppBrain", "Activity not found from Context, couldn't register lifecycle listener. Mediated ads may not work optimally.");
        } else {
            if (instance == null) {
                ActivityListenerRegistry registry = new ActivityListenerRegistry();
                instance = registry;
                activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener(registry));
            }
            ActivityListenerRegistry registry2 = instance;
            // For an activity that is already destroyed, nothing is stored, but the caller still
            // gets its listener back.
            if (!activity.isDestroyed()) {
                Set listeners = (Set) registry2.activityListeners.get(activity);
                if (listeners == null) {
                    listeners = new HashSet();
                    registry2.activityListeners.put(activity, listeners);
                }
                listeners.add(listener);
            }
        }
        return listener;
    }

    // Returns a copy so listeners may unregister while being notified.
    static Iterable getListeners(ActivityListenerRegistry registry, Activity activity) {
        Set listeners = (Set) registry.activityListeners.get(activity);
        if (listeners == null) {
            return Collections.emptyList();
        }
        return new ArrayList(listeners);
    }

    /**
     * Does nothing before the first successful registration; an activity whose set becomes empty
     * keeps its map entry.
     */
    public static void unregister(AdLifecycleListener listener) {
        ActivityListenerRegistry registry = instance;
        if (registry == null) {
            return;
        }
        Iterator it = registry.activityListeners.values().iterator();
        while (it.hasNext()) {
            ((Set) it.next()).remove(listener);
        }
    }
}
