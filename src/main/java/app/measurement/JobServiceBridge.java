/*
 * Callbacks a job service forwards: incoming intents, stops by start id, and job completion with a
 * reschedule flag.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceBridge {
    void onIntent(Intent intent);

    boolean onStopJob(int startId);

    void onJobFinished(JobParameters params, boolean needsReschedule);
}
