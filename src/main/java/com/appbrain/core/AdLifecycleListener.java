/*
 * Callbacks, with no arguments, that ActivityListenerRegistry keeps per activity.
 */
package com.appbrain.core;

public interface AdLifecycleListener {
    void onStart();

    void onPause();

    void onStop();
}
