/*
 * Checks how JobSchedulerHelper turns a wakeup delay into a single pending JobScheduler job for
 * AppBrainJobService. It also checks how queued events reach AdServer, either when that job runs
 * or, with the "forcealm" setting, when an AlarmManager alarm starts AppBrainService. setUp
 * initialises AppContext and keeps the Robolectric JobScheduler, whose pending-job list the
 * asserts read. The services are built with Robolectric and then driven through the main looper
 * until they report that they are done.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adserver.AdServer;

import app.async.AppContext;
import app.async.SharedPrefsManager;
import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flush is scheduled as one job for AppBrainJobService, or an alarm for AppBrainService, which send the queued events. */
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
    // The second wakeup replaces the first rather than adding a job. One job remains, with the
    // newer 10 s minimum latency and a deadline 2 s later, at 12 s.
    JobSchedulerHelper.scheduleWakeup(60000L);
    JobSchedulerHelper.scheduleWakeup(10000L);
    List<JobInfo> jobs = scheduler.getAllPendingJobs();
    assertEquals(1, jobs.size());
    assertEquals(AppBrainJobService.class.getName(), jobs.get(0).getService().getClassName());
    assertEquals(10000L, jobs.get(0).getMinLatencyMillis());
    assertEquals(12000L, jobs.get(0).getMaxExecutionDelayMillis());

    // ensureScheduled leaves an existing job in place instead of adding a second one.
    JobSchedulerHelper.ensureScheduled();
    assertEquals(1, scheduler.getAllPendingJobs().size());

    // A negative delay cancels the pending job.
    JobSchedulerHelper.scheduleWakeup(-1L);
    assertEquals(0, scheduler.getAllPendingJobs().size());
  }

  @Test
  public void theJobServiceSendsTheQueuedEvents() throws Exception {
    AdServer.start(RuntimeEnvironment.getApplication());
    AppEventQueue.getInstance().recordStats("com.example.game", "click-data", "job_click");
    // Recording an event schedules an immediate wakeup, with a minimum latency of 0.
    assertEquals(0L, scheduler.getAllPendingJobs().get(0).getMinLatencyMillis());

    AppBrainJobService service = Robolectric.buildService(AppBrainJobService.class).create().get();
    // The job is started with null parameters, and the test then waits for the shadow to mark the
    // job finished.
    service.onStartJob(null);
    assertTrue(until(() -> shadowOf(service).getIsJobFinished()));
    assertTrue(AdServer.received().stream().anyMatch(r -> r.startsWith("ev ") && r.contains("job_click")));
    // Nothing is left to send, so no further wakeup is scheduled.
    assertEquals(0, scheduler.getAllPendingJobs().size());
  }

  @Test
  public void withForcealmTheAlarmStartsAppBrainServiceWhichSendsTheQueuedEvents() throws Exception {
    AdServer.start(RuntimeEnvironment.getApplication());
    // With "forcealm" set to "1", recording schedules an alarm and no job.
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("forcealm", "1").commit();
    try {
      AppEventQueue.getInstance().recordStats("com.example.game", "click-data", "alarm_click");
      assertEquals(0, scheduler.getAllPendingJobs().size());
      // The alarm's PendingIntent holds the intent that starts AppBrainService. It is replayed by
      // building the service with that intent and starting one command.
      Intent intent = shadowOf(shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
          .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getSavedIntent();

      AppBrainService service = Robolectric.buildService(AppBrainService.class, intent).create()
          .startCommand(0, 1).get();
      assertTrue(until(() -> shadowOf(service).isStoppedBySelf()));
      assertTrue(AdServer.received().stream().anyMatch(r -> r.startsWith("ev ") && r.contains("alarm_click")));
    } finally {
      // Removed in the finally block so that a failed assert cannot leave later tests on alarms.
      SharedPrefsManager.getInstance().getIntPrefs().edit().remove("forcealm").commit();
    }
  }

  /**
   * Polls up to 200 times, idling the main looper and sleeping 50 ms of real time per round, about
   * 10 s in all. It then returns the condition's final value.
   */
  private static boolean until(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return condition.getAsBoolean();
  }

  @Test
  public void ensureScheduledAddsAJobWhenNoneIsPending() {
    // With nothing pending, ensureScheduled adds exactly one job.
    JobSchedulerHelper.ensureScheduled();
    assertEquals(1, scheduler.getAllPendingJobs().size());
  }
}
