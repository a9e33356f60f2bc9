/*
 * Pairs an interstitial listener with two flags, both false when created, recording which
 * callbacks it already had.
 */
package com.appbrain.core;

import api.InterstitialAdListener;

/** A registered listener and what it was told so far: shown, and clicked (completed). */
final class CallbackEntry {
    final InterstitialAdListener listener;
    boolean started;
    boolean completed;

    CallbackEntry(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
