/*
 * One method judges an interstitial event and returns true to let it through.
 */
package com.appbrain.core;

import app.events.InterstitialEvent;

/** Decides whether an automatic interstitial event applies now. */
interface EventFilter {
    boolean accept(InterstitialEvent event);
}
