/*
 * Runs as a JobService. onStartJob posts a task to the AppEventQueue and returns true, so the job
 * stays open until that task calls jobFinished with no reschedule.
 */
package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.appbrain.core.AppEventQueue;

/**
 * The job that JobSchedulerHelper schedules: flushes the app event queue.
 */
public class AppBrainJobService extends JobService {
  @Override
  public boolean onStartJob(final JobParameters params) {
    AppEventQueue.getInstance().postTask(new Runnable() {
      @Override
      public void run() {
        jobFinished(params, false);
      }
    });
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // Returning false asks for no reschedule if the system stops the job early.
    return false;
  }
}
