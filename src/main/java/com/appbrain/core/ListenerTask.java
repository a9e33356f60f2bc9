/*
 * A Runnable that calls onLoaded() on whichever thread runs it, so whoever posts it chooses the
 * thread.
 */
package com.appbrain.core;

import api.InterstitialAdListener;

/** Tells the listener a TaskHolder handed it that the ad has loaded. */
final class ListenerTask implements Runnable {
    final TaskHolder holder;
    final InterstitialAdListener listener;

    ListenerTask(TaskHolder holder, InterstitialAdListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onLoaded();
    }
}
