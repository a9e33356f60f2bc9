package com.privanex.hairclipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The host's part, shared by the start and the tests: launching, time, touches, back and dialogs. */
class Host {
  ActivityController<MainActivity> controller;
  MainActivity activity;

  /** Launches MainActivity as Android does, with the store app and a browser on the device. */
  MainActivity launch() {
    Application app = RuntimeEnvironment.getApplication();
    installStoreAndBrowser(app);
    // Granted at install, as on a device; the SDK is pointed at the ad-server stand-in.
    shadowOf(app).grantPermissions("android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE");
    try {
      adserver.AdServer.start(app);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    pass(500);
    return activity;
  }

  /** Leaves the app and launches it again; the old activity's windows go with it. */
  MainActivity restart() {
    controller.pause().stop().destroy();
    ShadowDialog.reset();
    return launch();
  }

  /** Moves Robolectric's clock and real time together, so timers and the game's threads run. */
  static void pass(long millis) {
    for (long t = 0; t < millis; t += 50) {
      step();
    }
  }

  /** Passes time until the condition holds, at most maxMillis of game time; says whether it held. */
  static boolean passUntil(BooleanSupplier condition, long maxMillis) {
    for (long t = 0; t < maxMillis; t += 50) {
      if (condition.getAsBoolean()) {
        return true;
      }
      step();
    }
    return condition.getAsBoolean();
  }

  /** Lets the game's own threads finish, so that none acts after a test on its activity. */
  static void settle() {
    passUntil(() -> Thread.getAllStackTraces().keySet().stream()
        .noneMatch(t -> t.getClass().getName().startsWith("com.privanex.hairclipper.")), 60000);
  }

  private static void step() {
    try {
      Thread.sleep(10);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    runDueJobs();
  }

  private static final Map<JobInfo, Long> jobsSeen = new IdentityHashMap<>();

  /** The device's job scheduler: starts each pending job's service once its latency has passed. */
  private static void runDueJobs() {
    JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
    List<JobInfo> pending = scheduler.getAllPendingJobs();
    jobsSeen.keySet().retainAll(pending);
    long now = SystemClock.elapsedRealtime();
    for (JobInfo job : pending) {
      jobsSeen.putIfAbsent(job, now);
      if (now - jobsSeen.get(job) >= job.getMinLatencyMillis()) {
        scheduler.cancel(job.getId());
        try {
          Class<? extends JobService> service =
              Class.forName(job.getService().getClassName()).asSubclass(JobService.class);
          Robolectric.buildService(service).create().get().onStartJob(null);
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  void touch(float x, float y, int action) {
    activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, action));
    pass(100);
  }

  void tap(float x, float y) {
    activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
    touch(x, y, TouchEvent.ACTION_UP);
  }

  /**
   * The back key: out of an activity the app started for a result (it gets RESULT_CANCELED), else
   * to the open dialog, else to the game's activity.
   */
  void back() {
    Dialog dialog = dialog();
    ShadowActivity.IntentForResult started;
    do {
      started = shadowOf(activity).getNextStartedActivityForResult();
    } while (started != null && started.requestCode < 0);
    if (started != null) {
      shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    } else if (dialog != null) {
      dialog.onBackPressed();
    } else {
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
    pass(100);
  }

  /** The open dialog, or null. */
  static Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /** Presses the open dialog's button or link with this text; says whether there was one. */
  static boolean click(String text) {
    Dialog dialog = dialog();
    boolean clicked = dialog != null && click(dialog.getWindow().getDecorView(), text);
    pass(100);
    return clicked;
  }

  static boolean click(View view, String text) {
    if (view instanceof TextView && view.isShown()
        && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text.trim())) {
      return view.performClick();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (click(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** The next activity the app started, or null. */
  static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The store app and a browser, so that the game's links resolve. */
  static void installStoreAndBrowser(Application app) {
    String[][] apps = {{"com.android.vending", "market"}, {"com.android.browser", "https"},
        {"com.android.browser", "http"}};
    for (String[] a : apps) {
      ComponentName name = new ComponentName(a[0], a[0] + ".Main");
      IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      filter.addDataScheme(a[1]);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(name);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
    }
  }
}
