/*
 * Holds one Runnable. perform runs it synchronously on the calling thread each time it is called,
 * with no timing of its own.
 */
package com.appbrain.core;

/** A check that runs when its time has come. */
final class ScheduledCheck {
    private final Runnable check;

    ScheduledCheck(Runnable check) {
        this.check = check;
    }

    static void perform(ScheduledCheck scheduled) {
        scheduled.check.run();
    }
}
