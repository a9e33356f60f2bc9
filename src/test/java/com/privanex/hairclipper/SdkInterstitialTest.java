/*
 * Tests the ad SDK's interstitial paths end to end under Robolectric. Each test calls start() to
 * write a server data file, start the ad server and initialize the SDK, then preloads and shows an
 * interstitial, drives its page or activity through Host, and checks the order of listener
 * callbacks in calls. They also check what the server received and which store intents were
 * started. Preferences, server handlers and stored events outlive a test, so several tests reset
 * what an earlier one left before relying on it.
 */
package com.privanex.hairclipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adinit.AdNetworkSetup;
import adserver.AdServer;
import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import api.InterstitialAdListener;
import app.mediation.EventStore;
import app.async.SharedPrefsManager;
import com.appbrain.AdError;
import com.appbrain.AppBrainActivity;
import com.appbrain.ScreenType;
import com.appbrain.InterstitialBuilder;
import com.appbrain.core.AppSettings;
import com.appbrain.core.InterstitialController;
import com.appbrain.core.InterstitialOptions;
import com.appbrain.core.InterstitialOptionsBuilder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SDK's own interstitial through InterstitialBuilder, and mediated through the built-in adapter. */
@RunWith(RobolectricTestRunner.class)
public class SdkInterstitialTest {
  /**
   * Listener callbacks in the order they arrived, compared whole by the tests.
   */
  final List<String> calls = new ArrayList<>();
  Activity activity;
  InterstitialBuilder interstitial;

  /**
   * onClosed preloads again at once, which is why closed is followed by a second loaded in tests
   * that use InterstitialBuilder.
   */
  final InterstitialAdListener recorder = new InterstitialAdListener() {
    public void onLoaded() { calls.add("loaded"); }
    public void onShown() { calls.add("shown"); }
    public void onClicked() { calls.add("clicked"); }
    public void onClosed(boolean completed) {
      calls.add("closed " + completed);
      if (interstitial != null) {
        interstitial.preload(activity);
      }
    }
    public void onFailed(AdError error) { calls.add("failed " + error); }
  };

  /** Starts the SDK on the stand-in, whose data file gets these lines, and waits for its settings. */
  void start(String... lines) throws Exception {
    // The base settings are copied without their mediation lines when the test gives its own
    // lines, which are appended; with no lines the base file is copied unchanged.
    Path data = Files.createTempFile("adserver", ".txt");
    List<String> all = new ArrayList<>();
    for (String line : Files.readAllLines(Paths.get("stubs/adserver/settings.txt"))) {
      if (!line.startsWith("mediation") || lines.length == 0) {
        all.add(line);
      }
    }
    all.addAll(List.of(lines));
    Files.write(data, all);
    // Set before AdServer.start, so the server started next is given this file; dataFileBack
    // clears it after each test.
    System.setProperty("adserver.data", data.toString());
    Application app = RuntimeEnvironment.getApplication();
    Host.installStoreAndBrowser(app);
    shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    AdServer.start(app);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // An earlier test's start leaves its settings: they are dropped, so init fetches this file's.
    SharedPrefsManager.getInstance().getSdkPrefs().edit().remove("last_rec_prf").commit();
    SharedPrefsManager.getInstance().getIntPrefs().edit().remove("inturl").commit();
    AdNetworkSetup.init(activity);
    // Waits until the settings hold inturl, for at most 15 s of looper time, and fails the test
    // otherwise.
    assertTrue(Host.passUntil(() -> AppSettings.getString("inturl", null) != null, 15000));
  }

  @After
  public void dataFileBack() {
    // Cleared so a later test does not read this test's temporary file.
    System.clearProperty("adserver.data");
  }

  /** The page of the open SDK screen, as the device's web view loads it. */
  static WebView screen() {
    // Needs a showing dialog; with none, Host.dialog() is null and this throws.
    return find(Host.dialog().getWindow().getDecorView());
  }

  static WebView find(android.view.View view) {
    List<WebView> pages = new ArrayList<>();
    collect(view, WebView.class, pages);
    // The first shown web view in depth-first order, or null.
    return pages.isEmpty() ? null : pages.get(0);
  }


  @Test
  public void preloadShowClickCloseThenNoFill() throws Exception {
    start();
    interstitial = InterstitialBuilder.create().setListener(recorder);
    interstitial.preload(activity);
    Host.pass(100);
    assertEquals(List.of("loaded"), calls);
    assertTrue(interstitial.show(activity));
    Host.pass(100);
    assertEquals(List.of("loaded", "shown"), calls);
    assertTrue(Host.page(screen()).contains("Turbo Racer"));

    // Requests counted before the click, so only the ones after it are searched.
    int received = AdServer.received().size();
    assertTrue(Host.click("Turbo Racer"));
    Host.page(screen()); // the click's redirect screen follows the click URL to the store page
    Host.pass(100);
    assertEquals("market://details?id=com.example.turboracer", Host.nextStarted().getDataString());
    assertTrue(AdServer.received().subList(received, AdServer.received().size())
        .contains("click com.example.turboracer"));
    assertTrue(Host.click("Close"));
    Host.pass(100);
    // closed true follows the click; the last loaded comes from the listener's own preload.
    assertEquals(List.of("loaded", "shown", "clicked", "closed true", "loaded"), calls);
    assertTrue("the page's impression is reported", Host.passUntil(() -> AdServer.received()
        .subList(received, AdServer.received().size()).stream().anyMatch(r -> r.startsWith("imp ")), 5000));

    // Sampled out by the server's interstitial setting: no ad to give.
    calls.clear();
    // With intldsam at 0 the next preload reports NO_FILL; the key is removed at the end so the
    // shared setting does not stay at 0 for what runs next.
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("intldsam", "0").commit();
    interstitial = InterstitialBuilder.create().setListener(recorder);
    interstitial.preload(activity);
    Host.pass(100);
    assertEquals(List.of("failed NO_FILL"), calls);
    SharedPrefsManager.getInstance().getIntPrefs().edit().remove("intldsam").commit();
  }

  @Test
  public void mediatedThroughTheBuiltInAdapterAfterANetworkWithoutOne() throws Exception {
    // FACEBOOK (3) is drawn first and has no adapter here; the SDK's own (2) comes next.
    start("item medadids interstitial:7", "mediation 3 fb 1.0", "mediation 2 own 0");
    InterstitialController controller = new InterstitialController(new InterstitialOptions(
        new InterstitialOptionsBuilder().setAdId(ads.AdIdentifier.fromString("interstitial:7"))),
        null, recorder, null, true);
    int received = AdServer.received().size();
    // A send an earlier test left unfinished (its main looper is gone) would hold these events.
    java.lang.reflect.Field sending = EventStore.class.getDeclaredField("sending");
    sending.setAccessible(true);
    sending.set(EventStore.getInstance(), false);
    List<byte[]> stats = new ArrayList<>();
    // Captures each stat body and answers with an empty one; the test's last line installs a
    // handler that only answers, so later tests do not add to this list.
    AdServer.register("stat", (action, body) -> {
      stats.add(body);
      return new byte[0];
    });
    controller.preload(activity);
    assertTrue(Host.passUntil(() -> calls.contains("loaded"), 10000));
    assertTrue(controller.show(activity, null, 0, null));
    Host.pass(100);
    assertTrue(Host.page(screen()).contains("Apps you may like"));
    assertTrue(Host.click("Close"));
    Host.pass(100);
    assertEquals(List.of("loaded", "shown", "closed false"), calls);
    // One config fetch: the built-in adapter's own interstitial did not go back into mediation.
    assertEquals(1, AdServer.received().subList(received, AdServer.received().size()).stream()
        .filter(r -> r.startsWith("conf")).count());
    // Its events go out with a result for each network tried: first FACEBOOK's, then the SDK's.
    assertTrue(Host.passUntil(() -> stats.size() > 0, 5000));
    // ISO-8859-1 maps each byte to one char, so the markers can be found by index in a binary
    // body.
    String sent = new String(stats.get(0), StandardCharsets.ISO_8859_1);
    assertTrue(sent.indexOf("standin-0") >= 0 && sent.indexOf("standin-1") > sent.indexOf("standin-0"));
    AdServer.register("stat", (action, body) -> new byte[0]);
  }

  @Test
  public void aFullScreenInterstitialShowsInTheSdksActivity() throws Exception {
    start();
    InterstitialController controller = new InterstitialController(new InterstitialOptions(
        new InterstitialOptionsBuilder().setScreenType(ScreenType.FULLSCREEN)), null, recorder, null, false);
    // The backoff an earlier no-fill started is shared by all controllers without an ad id.
    controller.preload(activity);
    // Waits up to 20 s of looper time, longer than the other tests, so the shared backoff can run
    // out first.
    assertTrue(Host.passUntil(() -> calls.contains("loaded"), 20000));
    assertTrue(controller.show(activity, null, 0, null));
    Host.pass(100);
    // The SDK starts its activity by intent, which Robolectric only records, so the recorded
    // intent is built into a running activity here.
    ActivityController<AppBrainActivity> screen =
        Robolectric.buildActivity(AppBrainActivity.class, Host.nextStarted()).setup();
    Host.pass(100);
    WebView page = find(screen.get().getWindow().getDecorView());
    assertTrue(Host.page(page).contains("Turbo Racer"));
    assertTrue(Host.clickPage(page, "Close"));
    Host.pass(100);
    // The listener's calls are checked only after the activity has been taken down.
    assertTrue(screen.get().isFinishing());
    screen.pause().stop().destroy();
    Host.pass(100);
    assertEquals(List.of("loaded", "shown", "closed false"), calls);
  }

  @Test
  public void thePageHandsOverToTheOfferwallWhoseCloseReachesTheListener() throws Exception {
    start();
    interstitial = InterstitialBuilder.create().setListener(recorder);
    interstitial.preload(activity);
    Host.pass(100);
    assertTrue(interstitial.show(activity));
    Host.pass(100);
    // More apps switches the dialog's page without closing it; the listener hears nothing until
    // Close.
    assertTrue(Host.click("More apps"));
    Host.pass(100);
    assertTrue(Host.page(screen()).contains("All our apps"));
    assertEquals(List.of("loaded", "shown"), calls);
    assertTrue(Host.click("Close"));
    Host.pass(100);
    assertEquals(List.of("loaded", "shown", "closed false", "loaded"), calls);
  }

  @Test
  public void theAppPopupShowsACandidateInTheSdksActivityAndItsButtonOpensTheOffer() throws Exception {
    start();
    // Opened directly with the screen extra app_popup, without going through an interstitial.
    ActivityController<AppBrainActivity> popup = Robolectric.buildActivity(AppBrainActivity.class,
        new android.content.Intent(activity, AppBrainActivity.class).putExtra("screen", "app_popup")).setup();
    List<android.widget.TextView> texts = new ArrayList<>();
    // Candidates arrive after a delay, so the texts are collected afresh on each check until one
    // names either app.
    assertTrue(Host.passUntil(() -> {
      texts.clear();
      collect(popup.get().getWindow().getDecorView(), android.widget.TextView.class, texts);
      return texts.stream().anyMatch(t -> t.getText().toString().matches("Puzzle Quest|Turbo Racer"));
    }, 5000));
    String shown = texts.stream().map(t -> t.getText().toString())
        .filter(t -> t.matches("Puzzle Quest|Turbo Racer")).findFirst().get();
    // The first clickable text is taken to be the popup's button.
    texts.stream().filter(android.view.View::hasOnClickListeners).findFirst().get().performClick();
    Host.pass(100);
    assertEquals("market://details?id=com.example." + shown.replace(" ", "").toLowerCase(),
        Host.nextStarted().getDataString());
    assertTrue(popup.get().isFinishing());
  }

  /** The shown views of this type under the given one, in layout order. */
  static <T> void collect(android.view.View view, Class<T> type, List<T> found) {
    // A hidden view is not collected, but its children are still visited; since isShown needs
    // every ancestor visible, none of them match either.
    if (type.isInstance(view) && view.isShown()) {
      found.add(type.cast(view));
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        collect(((android.view.ViewGroup) view).getChildAt(i), type, found);
      }
    }
  }

}
