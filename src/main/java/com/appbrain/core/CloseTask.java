/*
 * Wraps the bridge so that its listener's onClose can be posted as a runnable.
 */
package com.appbrain.core;

/** A web ad page's close(), on the main thread. */
final class CloseTask implements Runnable {
    private final ImpressionBridge bridge;

    CloseTask(ImpressionBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        bridge.listener.onClose();
    }
}
