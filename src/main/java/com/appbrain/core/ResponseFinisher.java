/*
 * A single no-argument callback; an implementer gets no result passed in and must hold its own
 * state.
 */
package com.appbrain.core;

/** Completes a response on the main thread. */
interface ResponseFinisher {
    void finish();
}
