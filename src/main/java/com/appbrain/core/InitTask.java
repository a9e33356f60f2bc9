/*
 * Ensures job scheduling is set up through JobSchedulerHelper when run.
 */
package com.appbrain.core;

final class InitTask implements Runnable {
    @Override
    public final void run() {
        JobSchedulerHelper.ensureScheduled();
    }
}
