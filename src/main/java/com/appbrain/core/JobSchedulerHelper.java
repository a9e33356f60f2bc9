package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.async.AppContext;
import app.async.Logger;
import app.async.PackageUtil;

/**
 * Helper for scheduling a job/alarm that wakes up the service.
 */
public final class JobSchedulerHelper {
  /**
   * Schedules a job with the given delay and persistence. Returns the exception
   * if scheduling failed, or null on success.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private static Exception tryScheduleJob(JobScheduler jobScheduler, long delayMillis,
      boolean persists) {
    Context c = AppContext.getContext();
    JobInfo.Builder builder;
    try {
      Integer configuredJobId = SdkConfig.getInstance().getJobId();
      // A null or zero configured id falls back to the fixed default, so the builder never gets
      // job id 0.
      int jobId = configuredJobId != null && configuredJobId.intValue() != 0
          ? configuredJobId.intValue() : 1205629301;
      ComponentName component = new ComponentName(c, AppBrainJobService.class);
      builder = new JobInfo.Builder(jobId, component);
      builder.setPersisted(persists);
      builder.setMinimumLatency(delayMillis);
    } catch (Exception e) {
      return e;
    }
    // Allow some leeway beyond the minimum latency.
    long maxDelay = (long) (1000 + delayMillis * 1.1);
    try {
      builder.setOverrideDeadline(maxDelay);
      int result = jobScheduler.schedule(builder.build());
      // schedule reports rejection by result code rather than by throwing. Turning it into an
      // exception sends both kinds of failure through one return path.
      if (result != JobScheduler.RESULT_SUCCESS) {
        throw new IllegalStateException("JobScheduler failed: " + result);
      }
      return null;
    } catch (Exception e) {
      return e;
    }
  }

  /**
   * Schedules a background job to wake up the service.
   */
  public static void scheduleWakeup(long delayMillis) {
    // Below API 24, or when the "forcealm" setting is 1, an alarm is used instead of a job.
    if (shouldUseAlarm()) {
      scheduleAlarm(delayMillis);
      return;
    }
    scheduleJob(delayMillis);
  }

  /**
   * Ensures that the job is present.
   */
  static void ensureScheduled() {
    if (shouldUseAlarm()) {
      scheduleAlarm(0);
      return;
    }
    Context c = AppContext.getContext();
    JobScheduler jobScheduler = (JobScheduler) c.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    boolean exists = false;
    // Only jobs whose service is AppBrainJobService count. Pending jobs for other services are
    // ignored.
    for (JobInfo ji : jobScheduler.getAllPendingJobs()) {
      if (TextUtils.equals(ji.getService().getClassName(), AppBrainJobService.class.getName())) {
        exists = true;
        break;
      }
    }
    if (!exists) {
      // There is no job scheduled. Schedule it now.
      scheduleJob(0);
    }
  }

  /**
   * Schedules an alarm, replacing the previously scheduled one.
   */
  private static void scheduleAlarm(long delayMillis) {
    Context c = AppContext.getContext();
    PendingIntent pendingIntent =
        PendingIntent.getService(c, 0, new Intent(c, AppBrainService.class), 0);
    AlarmManager alarmManager = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
    // Cancel the previously scheduled alarm.
    alarmManager.cancel(pendingIntent);
    // A negative delay only cancels. Zero schedules the alarm to fire right away.
    if (delayMillis < 0) {
      // Disabled.
      return;
    }
    // ELAPSED_REALTIME does not wake the device, so the alarm fires at the first wake after the
    // delay.
    alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis,
        pendingIntent);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private static void scheduleJob(long delayMillis) {
    Context c = AppContext.getContext();
    JobScheduler jobScheduler = (JobScheduler) c.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Cancel all previously scheduled jobs.
    for (JobInfo ji : jobScheduler.getAllPendingJobs()) {
      if (TextUtils.equals(ji.getService().getClassName(), AppBrainJobService.class.getName())) {
        jobScheduler.cancel(ji.getId());
      }
    }
    if (delayMillis < 0) {
      // Disabled.
      return;
    }
    // Try different settings until scheduling succeeds.
    boolean persists = PackageUtil.getPackageManager2().checkPermission(
        "android.permission.RECEIVE_BOOT_COMPLETED", c.getPackageName())
        == PackageManager.PERMISSION_GRANTED;
    Exception e = tryScheduleJob(jobScheduler, delayMillis, persists);
    if (e == null) {
      return;
    }
    if (persists) {
      // Try without persistence
      e = tryScheduleJob(jobScheduler, delayMillis, false);
      if (e == null) {
        return;
      }
    }
    // One week in ms (604800000). Larger delays are retried with exactly one week, and a zero
    // delay is retried with 1 ms.
    long interval = 7 * 24 * 3600 * 1000L;
    if (delayMillis == 0 || delayMillis > interval) {
      // Retry with one week, or with 1 ms instead of no delay.
      if (delayMillis == 0) {
        interval = 1;
      }
      e = tryScheduleJob(jobScheduler, interval, persists);
      if (e == null) {
        Logger.warnIllegalState(
            "Scheduling job succeeded, but interval had to be changed to " + interval);
        return;
      }
      if (persists) {
        e = tryScheduleJob(jobScheduler, interval, false);
        if (e == null) {
          Logger.warnIllegalState(
              "Scheduling job succeeded, but interval had to be changed to " + interval);
          return;
        }
      }
    }
    // Reached only when every attempt failed. e holds the last failure.
    Logger.warn("scheduleJob", e);
  }

  /**
   * Returns whether an alarm should be used instead of a job.
   */
  private static boolean shouldUseAlarm() {
    if (Build.VERSION.SDK_INT >= 24) {
      return AppSettings.getInt("forcealm", 0) == 1;
    }
    return true;
  }
}
