/*
 * Drives the app under Robolectric the way a device and its user would. launch() installs a store
 * and a browser, grants network permissions, starts the ad server and sets up MainActivity. pass()
 * and passUntil() move the main looper on in 50 ms steps with a short real sleep, so background
 * threads also progress, and each step runs scheduled jobs whose latency has passed. Touches go
 * straight to the engine, and back() and click() act on the topmost showing dialog. page() acts as
 * the web engine, keeping each view's last URL and page in two weak maps shared by every caller.
 */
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
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The host's part, shared by the start and the tests: launching, time, touches, back and dialogs. */
class Host {
  /** The URL each web view last loaded and the page it got. */
  static final Map<WebView, String> loaded = new WeakHashMap<>();
  /**
   * Keyed weakly, so a dropped web view's entries go with it. page() takes a view whose URL equals
   * its entry in loaded as already loaded, and a missing entry here as a load that gave no page (a
   * redirect or an error).
   */
  static final Map<WebView, String> pages = new WeakHashMap<>();
  /**
   * Kept so restart() can take the old activity through pause, stop and destroy.
   */
  ActivityController<MainActivity> controller;
  MainActivity activity;

  /** Launches MainActivity as Android does, with the store app and a browser on the device. */
  MainActivity launch() {
    Application app = RuntimeEnvironment.getApplication();
    // Done before the activity is built, so any link it resolves while starting already finds a
    // handler.
    installStoreAndBrowser(app);
    // Granted at install, as on a device; the SDK is pointed at the ad-server stand-in.
    shadowOf(app).grantPermissions("android.permission.INTERNET",
        "android.permission.ACCESS_NETWORK_STATE");
    try {
      // Started before the activity so the SDK's first requests find it; an IOException is
      // rethrown unchecked, so launch() needs no throws clause.
      adserver.AdServer.start(app);
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    // setup() runs create, start and resume and makes the window visible; the pass(500) after it
    // gives the game ten 50 ms steps to reach its first scene.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
    pass(500);
    return activity;
  }

  /** Leaves the app and launches it again; the old activity's windows go with it. */
  MainActivity restart() {
    // The old activity is taken through its full lifecycle first; ShadowDialog.reset() then
    // empties the shown-dialog record, so dialog() cannot return a window of the destroyed
    // activity.
    controller.pause().stop().destroy();
    ShadowDialog.reset();
    return launch();
  }

  /** Moves Robolectric's clock and real time together, so timers and the game's threads run. */
  static void pass(long millis) {
    // Runs one step per started 50 ms: pass(100) is two steps and pass(120) three. Each step moves
    // the looper clock 50 ms but sleeps only 10 ms of real time; zero or negative millis does
    // nothing.
    for (long t = 0; t < millis; t += 50) {
      step();
    }
  }

  /** Passes time until the condition holds, at most maxMillis of game time; says whether it held. */
  static boolean passUntil(BooleanSupplier condition, long maxMillis) {
    // The condition is checked before each step, so one already true costs no time, and once more
    // after the last step; maxMillis 100 checks it three times around two steps.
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
    // Waits until no live thread's class is in the app's package, for at most 60 s of looper time
    // (1200 steps, about 12 s of real sleep). The result is ignored, so a thread that never ends
    // only delays the return.
    passUntil(() -> Thread.getAllStackTraces().keySet().stream()
        .noneMatch(t -> t.getClass().getName().startsWith("com.privanex.hairclipper.")), 60000);
  }

  /**
   * The real sleep lets other threads run; the idle then runs main-looper tasks due within the
   * next 50 ms. Jobs are checked after the clock has moved, so their latency is measured on the
   * new time.
   */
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
    // Drops jobs that are no longer pending, so a cancelled or finished job's first-seen time does
    // not linger.
    jobsSeen.keySet().retainAll(pending);
    long now = SystemClock.elapsedRealtime();
    for (JobInfo job : pending) {
      jobsSeen.putIfAbsent(job, now);
      // A job first seen at 1000 ms with a 3000 ms minimum latency runs at the first step where
      // elapsedRealtime reaches 4000; a job with no latency runs in the step that first sees it.
      if (now - jobsSeen.get(job) >= job.getMinLatencyMillis()) {
        // Cancelled before its service runs, so it leaves the pending list and the next step does
        // not start it again.
        scheduler.cancel(job.getId());
        try {
          Class<? extends JobService> service =
              Class.forName(job.getService().getClassName()).asSubclass(JobService.class);
          // A fresh service instance for each run, created and never destroyed; onStartJob
          // receives null in place of JobParameters, and its return value is ignored.
          Robolectric.buildService(service).create().get().onStartJob(null);
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  void touch(float x, float y, int action) {
    // Sends one touch straight to the engine, then passes 100 ms so the scene has reacted before
    // the caller looks at it.
    activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, action));
    pass(100);
  }

  void tap(float x, float y) {
    // No time passes after the down event, so down and up reach the engine back to back, and the
    // 100 ms pass comes only after the up.
    activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
    touch(x, y, TouchEvent.ACTION_UP);
  }

  /**
   * The back key: out of an activity the app started for a result (it gets RESULT_CANCELED), else
   * to the open dialog, else to the game's activity.
   */
  void back() {
    // Read before any result is delivered, so a dialog that the cancelled result opens is not the
    // one pressed in this same call.
    Dialog dialog = dialog();
    ShadowActivity.IntentForResult started;
    // Entries with a negative request code are taken and discarded; the first with a code of zero
    // or more gets RESULT_CANCELED, and then neither the dialog nor the activity sees this back.
    do {
      started = shadowOf(activity).getNextStartedActivityForResult();
    } while (started != null && started.requestCode < 0);
    if (started != null) {
      shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    } else if (dialog != null) {
      dialog.onBackPressed();
    } else {
      // Down then up, as a device sends a key press; the activity decides what back does when
      // nothing else took it.
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
    pass(100);
  }

  /** The open dialog (the latest still showing), or null. */
  static Dialog dialog() {
    // Searched from the end, so the latest shown comes first, skipping dismissed ones; an empty
    // record or only dismissed dialogs give null.
    java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      if (shown.get(i).isShowing()) {
        return shown.get(i);
      }
    }
    return null;
  }

  /** Presses the open dialog's button or link with this text; says whether there was one. */
  static boolean click(String text) {
    Dialog dialog = dialog();
    // Searches the whole window of the topmost dialog; with no dialog nothing is clicked, but time
    // still passes.
    boolean clicked = dialog != null && click(dialog.getWindow().getDecorView(), text);
    pass(100);
    return clicked;
  }

  static boolean click(View view, String text) {
    // Returns here before the ViewGroup case, so a shown web view is matched against its page's
    // links, never its child views; on false the parent's loop goes on to the next sibling.
    if (view instanceof WebView && view.isShown()) {
      return clickPage((WebView) view, text);
    }
    // Text matches ignoring case and surrounding whitespace, so "Close" matches " close "; the
    // first match in depth-first order is clicked, and its performClick result is returned.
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

  /**
   * The page a web view shows, as the device's web engine loads the last URL it was given: from
   * the app's assets or over HTTP, redirects offered to its client first, its progress reported to
   * its chrome client. Null when there is none.
   */
  static String page(WebView view) {
    // Loops because a declined redirect calls loadUrl, which changes the last loaded URL. The loop
    // ends once that URL equals the one recorded in loaded, so calling again for an unchanged view
    // returns the stored page without loading it again.
    ShadowWebView web = shadowOf(view);
    // A view without its own client gets a default one, so the callbacks below always have a
    // target.
    WebViewClient client = web.getWebViewClient() != null ? web.getWebViewClient() : new WebViewClient();
    String url = web.getLastLoadedUrl();
    while (url != null && !url.equals(loaded.get(view))) {
      loaded.put(view, url);
      // Cleared first, so a load that ends in a redirect or an error leaves no page and
      // onPageFinished is skipped.
      pages.remove(view);
      client.onPageStarted(view, url, null);
      try {
        if (url.startsWith("file:///android_asset/")) {
          pages.put(view, new String(view.getContext().getAssets().open(
              Uri.parse(url).getPath().substring(15)).readAllBytes(), StandardCharsets.UTF_8));
        } else if (url.startsWith("http")) {
          HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
          // The connection does not follow redirects itself, so the client's
          // shouldOverrideUrlLoading sees each Location first.
          connection.setInstanceFollowRedirects(false);
          String location = connection.getHeaderField("Location");
          // Any 3xx with a Location is a redirect. If the client declines it, loadUrl records the
          // new URL and the outer loop loads it next; if the client takes it, the last URL is
          // unchanged and the loop ends with no page.
          if (connection.getResponseCode() / 100 == 3 && location != null) {
            if (!client.shouldOverrideUrlLoading(view, location)) {
              view.loadUrl(location);
            }
          } else {
            try (InputStream in = connection.getInputStream()) {
              pages.put(view, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // The page's scripts run on the engine's own thread, where a device calls bridges.
            Matcher script = Pattern.compile("<script>(.*?)</script>").matcher(pages.get(view));
            // Each inline script starts its own thread, which nothing waits for, so callers that
            // need its effects pass time afterwards.
            while (script.find()) {
              String code = script.group(1);
              new Thread(() -> runCalls(view, code)).start();
            }
          }
        }
      } catch (IOException e) {
        // A failed connection or read is reported as ERROR_CONNECT with the exception text; no
        // page is stored, so the finish callbacks are skipped and null comes back for this URL.
        client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
      }
      // onPageFinished and progress 100 follow only a load that stored a page.
      if (pages.containsKey(view)) {
        client.onPageFinished(view, url);
        if (web.getWebChromeClient() != null) {
          web.getWebChromeClient().onProgressChanged(view, 100);
        }
      }
      url = web.getLastLoadedUrl();
    }
    return pages.get(view);
  }

  /** A page's texts, one a line, its links in brackets. */
  static java.util.List<String> pageTexts(String page) {
    java.util.List<String> texts = new java.util.ArrayList<>();
    // Scripts are removed first, then each link's text is wrapped in brackets, then the rest is
    // split on every tag. For example, <p>Hi</p><a href=x>Go</a> gives Hi and [Go].
    for (String text : page.replaceAll("<script.*?</script>", "")
        .replaceAll("<a [^>]*>([^<]*)</a>", "\\[$1]").split("<[^>]*>")) {
      if (!text.trim().isEmpty()) {
        texts.add(text.trim());
      }
    }
    return texts;
  }

  /** Presses a page's link with this text: its onclick's calls of the page's bridge objects run. */
  static boolean clickPage(WebView view, String text) {
    String page = page(view);
    // Only anchors written exactly as <a onclick="...">text</a> count; a null page is searched as
    // an empty string, so nothing matches and false is returned.
    Matcher link = Pattern.compile("<a onclick=\"([^\"]*)\">([^<]*)</a>").matcher(page == null ? "" : page);
    while (link.find()) {
      if (link.group(2).trim().equalsIgnoreCase(text.trim())) {
        // Only the first link whose text matches runs.
        runCalls(view, link.group(1));
        return true;
      }
    }
    return false;
  }

  /** Runs a script's calls of the page's bridge objects, in order. */
  static void runCalls(WebView view, String code) {
    // Each call has the form object.method(args) with no nested parentheses; calls run in source
    // order on the calling thread, and a name with no registered interface passes null to
    // callBridge.
    Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\(([^)]*)\\)").matcher(code);
    while (call.find()) {
      callBridge(shadowOf(view).getJavascriptInterface(call.group(1)), call.group(2), call.group(3));
    }
  }

  /** Calls a bridge method with the call's literal arguments (quoted strings, numbers). */
  static void callBridge(Object bridge, String name, String args) {
    java.util.List<String> values = new java.util.ArrayList<>();
    // Only single-quoted strings and integers with an optional minus are taken, in order, and
    // anything else in the list is skipped: f('a', 3) gives [a, 3].
    Matcher arg = Pattern.compile("'([^']*)'|(-?\\d+)").matcher(args);
    while (arg.find()) {
      values.add(arg.group(1) != null ? arg.group(1) : arg.group(2));
    }
    for (Method method : bridge.getClass().getMethods()) {
      // The first public method with this name and argument count is used; int parameters get
      // parseInt of the literal, and every other parameter gets the string as it stands.
      if (method.getName().equals(name) && method.getParameterCount() == values.size()) {
        Object[] params = new Object[values.size()];
        for (int i = 0; i < params.length; i++) {
          params[i] = method.getParameterTypes()[i] == int.class ? Integer.parseInt(values.get(i)) : values.get(i);
        }
        try {
          method.invoke(bridge, params);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
        return;
      }
    }
    // Reached when no public method matches both the name and the argument count.
    throw new IllegalArgumentException("no bridge method " + name);
  }

  /** The next activity the app started, or null. */
  static Intent nextStarted() {
    // Removes the next recorded start, so repeated calls drain the record and an empty one gives
    // null.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The store app and a browser, so that the game's links resolve. */
  static void installStoreAndBrowser(Application app) {
    // The store handles market and https links, the browser https and http, so an https link has
    // two handlers.
    String[][] apps = {{"com.android.vending", "market"}, {"com.android.vending", "https"},
        {"com.android.browser", "https"},
        {"com.android.browser", "http"}};
    for (String[] a : apps) {
      // Each component's class is the package name plus .Main; intents resolve against the filters
      // added below.
      ComponentName name = new ComponentName(a[0], a[0] + ".Main");
      IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
      filter.addCategory(Intent.CATEGORY_DEFAULT);
      filter.addDataScheme(a[1]);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(name);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(name, filter);
    }
  }
}
