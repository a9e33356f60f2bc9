/*
 * Wraps one Runnable. execute runs it on the calling thread every time it is called, with no guard
 * against repeats.
 */
package com.appbrain.core;

/** An action kept until the main thread runs it. */
final class PendingAction {
    private final Runnable action;

    PendingAction(Runnable action) {
        this.action = action;
    }

    static void execute(PendingAction pending) {
        pending.action.run();
    }
}
