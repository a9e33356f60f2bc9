/*
 * Ignores every event it receives, so it can stand wherever an AdEventListener is required.
 */
package com.appbrain.core;

public final class NoOpEventListener implements AdEventListener {
    @Override
    public final void onEvent(String eventName, int eventType) {
        // No-op implementation
    }
}
