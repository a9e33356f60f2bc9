package com.appbrain.core;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import app.async.AppContext;
import com.appbrain.AppBrainJobService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flush is scheduled as one job for AppBrainJobService. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {
  private JobScheduler scheduler;

  @Before
  public void setUp() {
    AppContext.init(RuntimeEnvironment.getApplication());
    scheduler = (JobScheduler) RuntimeEnvironment.getApplication()
        .getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  @Test
  public void aWakeupReplacesTheJobAndANegativeDelayCancelsIt() {
    JobSchedulerHelper.scheduleWakeup(60000L);
    JobSchedulerHelper.scheduleWakeup(10000L);
    List<JobInfo> jobs = scheduler.getAllPendingJobs();
    assertEquals(1, jobs.size());
    assertEquals(AppBrainJobService.class.getName(), jobs.get(0).getService().getClassName());
    assertEquals(10000L, jobs.get(0).getMinLatencyMillis());
    assertEquals(12000L, jobs.get(0).getMaxExecutionDelayMillis());

    JobSchedulerHelper.ensureScheduled();
    assertEquals(1, scheduler.getAllPendingJobs().size());

    JobSchedulerHelper.scheduleWakeup(-1L);
    assertEquals(0, scheduler.getAllPendingJobs().size());
  }

  @Test
  public void ensureScheduledAddsAJobWhenNoneIsPending() {
    JobSchedulerHelper.ensureScheduled();
    assertEquals(1, scheduler.getAllPendingJobs().size());
  }
}
