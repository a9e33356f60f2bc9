/*
 * Holds one Runnable and runs it on the caller's thread on every button click.
 */
package com.appbrain.core;

/** A view of offers whose button runs the given action. */
final class OfferWallView {
    private final Runnable action;

    OfferWallView(Runnable action) {
        this.action = action;
    }

    final void onButtonClick() {
        action.run();
    }
}
