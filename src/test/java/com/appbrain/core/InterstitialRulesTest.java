/*
 * Exercises the SDK's interstitial gating. InterstitialTiming checks the interval and sampling
 * against the shared timing in TimingHolder, settings can override the interval and sampling rate,
 * and server-sent "actintevts" events are turned into shown dialogs by LaunchHandler and
 * ActivityTracker. start() brings up AdServer and AdNetworkSetup and waits until the fetched
 * settings land. It then clears the last-load and last-offer timestamps so each test begins with
 * no interval running. Events are encoded as protobuf bytes and stored as Base64 strings, and
 * shown dialogs are counted through Robolectric's ShadowDialog list.
 */
package com.appbrain.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adinit.AdNetworkSetup;
import adserver.AdServer;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.async.FilePrefs;
import app.async.SharedPrefsManager;
import app.events.AppRequest;
import app.events.AppResponse;
import app.events.InterstitialEventType;
import app.events.OfferConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules that time, sample and trigger the SDK's interstitials. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRulesTest {
  Activity activity;
  /**
   * The SDK preferences, where the timestamps that the timing rules read and reset are kept.
   */
  FilePrefs prefs;

  @Before
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Both network permissions are granted before init so that the SDK's network path is allowed
    // under Robolectric.
    shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    AdServer.start(app);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Settings an earlier test left or cleared are dropped, so init fetches the data file's.
    SharedPrefsManager.getInstance().getSdkPrefs().edit().remove("last_rec_prf").commit();
    SharedPrefsManager.getInstance().getIntPrefs().edit().remove("offer_url").commit();
    AdNetworkSetup.init(activity);
    // Polls up to 300 times, each round giving 50 ms of looper time and 10 ms of real sleep, about
    // 15 s of looper time in all, until "offer_url" is set. That value marks the fetched settings
    // as applied. If it never arrives the loop ends without failing.
    for (int i = 0; i < 300 && AppSettings.getString("offer_url", null) == null; i++) {
      idle(50);
      Thread.sleep(10);
    }
    prefs = SharedPrefsManager.getInstance().getSdkPrefs();
    // Both timestamps are removed so that no interval left by init or an earlier test blocks the
    // first show.
    prefs.edit().remove("last_intload_time").remove("last_offer_time").commit();
  }

  /**
   * Advances the paused main looper by the given time, running any posted work that falls due in
   * it.
   */
  static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  static OfferConfig config(long interval, double sampling) {
    return OfferConfig.newBuilder().setMinimumInterval(interval).setSamplingRate(sampling).build();
  }

  /** The setting "actintevts" with one event; a null segment and a skip probability of 0 stay unset. */
  static String events(InterstitialEventType type, String segment, double skipProbability)
      throws IOException {
    // The inner event message is written field by field: field 1 holds the type's enum number,
    // field 2 the segment and field 6 the skip probability. It is then wrapped as length-delimited
    // field 1 of the outer list message.
    ByteString.Output event = ByteString.newOutput();
    CodedOutputStream eventOut = CodedOutputStream.newInstance(event);
    eventOut.writeEnum(1, type.getNumber());
    if (segment != null) {
      eventOut.writeString(2, segment);
    }
    if (skipProbability != 0) {
      eventOut.writeDouble(6, skipProbability);
    }
    eventOut.flush();
    ByteString.Output list = ByteString.newOutput();
    CodedOutputStream out = CodedOutputStream.newInstance(list);
    out.writeBytes(1, event.toByteString());
    out.flush();
    // URL-safe Base64 lets the bytes be stored as a string preference.
    return Base64.encodeToString(list.toByteString().toByteArray(), Base64.URL_SAFE);
  }

  @Test
  public void aShowStartsTheIntervalSamplingDecidesAndAClockTurnedBackIsForgotten() {
    // A one-minute interval with a sampling rate of 1, so only the interval can refuse a show.
    OfferConfig minute = config(60000, 1);
    assertTrue(InterstitialTiming.canShowInterstitial(minute));
    // tryShowOffer records the show at the given time, so right after it both canShowInterstitial
    // and a second tryShowOffer refuse the same config.
    assertTrue(TimingHolder.timing.tryShowOffer(minute, System.currentTimeMillis()));
    assertFalse(InterstitialTiming.canShowInterstitial(minute));
    assertFalse(TimingHolder.timing.tryShowOffer(minute, System.currentTimeMillis()));
    // A null config and a zero interval both pass, while a sampling rate of 0 refuses even with no
    // interval.
    assertTrue(InterstitialTiming.canShowInterstitial(null));
    assertTrue(InterstitialTiming.canShowInterstitial(config(0, 1)));
    assertFalse(InterstitialTiming.canShowInterstitial(config(0, 0)));

    // A load time one hour ahead is treated as a clock that was turned back: the check passes and
    // the stored time is reset to 0.
    prefs.edit().putLong("last_intload_time", System.currentTimeMillis() + 3600_000L).commit();
    assertTrue(InterstitialTiming.canShowInterstitial(minute));
    assertEquals(0, prefs.getLong("last_intload_time", -1));

    // Server values come in seconds and as a fraction, so "120" becomes 120_000 ms. The offerwall
    // config keeps its one-day interval of 86_400_000 ms.
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("intldint", "120")
        .putString("intldsam", "0.5").commit();
    assertEquals(120_000, InterstitialTiming.getInterstitialConfig().getMinimumInterval());
    assertEquals(0.5, InterstitialTiming.getInterstitialConfig().getSamplingRate(), 0);
    assertEquals(86_400_000, InterstitialTiming.getOfferwallConfig().getMinimumInterval());
    // Removed so that later tests read the default config again.
    SharedPrefsManager.getInstance().getIntPrefs().edit().remove("intldint").remove("intldsam").commit();
  }

  @Test
  public void serverEventsShowInterstitialsWhenAnActivityStartsAndWhenTheUserComesBack()
      throws Exception {
    // A launch with no events stored gives the baseline dialog count, and every later count is
    // compared with this baseline.
    LaunchHandler launch = new LaunchHandler();
    launch.onActivityStarted(activity);
    launch.onLaunched(activity);
    idle(100);
    int dialogs = ShadowDialog.getShownDialogs().size();

    // One ACTIVITY_STARTED event for segment "launch" with no skip is expected to show exactly one
    // more dialog on the next launch.
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("actintevts",
        events(InterstitialEventType.ACTIVITY_STARTED, "launch", 0)).commit();
    launch.onLaunched(activity);
    idle(100);
    assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    Dialog screen = ShadowDialog.getShownDialogs().get(dialogs);
    assertTrue(screen.isShowing());

    // Even with last_offer_time cleared, an immediate relaunch adds no dialog, because the
    // trigger's cooldown still holds.
    prefs.edit().remove("last_offer_time").commit();
    launch.onLaunched(activity);
    idle(100);
    assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

    // Past the cooldown and the offerwall interval, an event that always skips gets the offerwall.
    idle(2000);
    prefs.edit().remove("last_offer_time").commit();
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("actintevts",
        events(InterstitialEventType.ACTIVITY_STARTED, null, 1)).commit();
    // The new event has no segment and a skip probability of 1.
    launch.onLaunched(activity);
    WebView page = null;
    // Polls up to 200 rounds of 50 ms for the newest dialog that is not the first screen to hold a
    // WebView that has loaded a URL. The offerwall is recognised by the "action=ow" API path.
    for (int i = 0; i < 200 && (page == null || shadowOf(page).getLastLoadedUrl() == null); i++) {
      idle(50);
      Dialog last = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
      page = last == screen ? null : webView(last.getWindow().getDecorView());
    }
    assertTrue(shadowOf(page).getLastLoadedUrl().contains("/api/pb?action=ow&data="));
    comebackAfterFiveSecondsAway();
  }

  /** Passes time until the SDK has shown this many dialogs; says whether it did. */
  static boolean dialogsReach(int count) throws InterruptedException {
    // Each of the up to 100 rounds gives 50 ms of looper time and 10 ms of real sleep, so work
    // running off the main thread can post its result.
    for (int i = 0; i < 100 && ShadowDialog.getShownDialogs().size() < count; i++) {
      idle(50);
      Thread.sleep(10);
    }
    return ShadowDialog.getShownDialogs().size() >= count;
  }

  /** Part of the test above: the shared trigger's cooldown would hold a second test's show. */
  void comebackAfterFiveSecondsAway() throws Exception {
    // Two more seconds of looper time pass the cooldown before the event type switches to
    // USER_COMEBACK.
    idle(2000);
    prefs.edit().remove("last_offer_time").commit();
    SharedPrefsManager.getInstance().getIntPrefs().edit().putString("actintevts",
        events(InterstitialEventType.USER_COMEBACK, null, 0)).commit();
    // A stop and a restart 200 ms apart is too short an absence, so no dialog may appear.
    ActivityTracker tracker = new ActivityTracker();
    int dialogs = ShadowDialog.getShownDialogs().size();
    tracker.onStarted(activity);
    tracker.onStopped(activity);
    Thread.sleep(200);
    tracker.onStarted(activity);
    assertFalse(dialogsReach(dialogs + 1));

    tracker.onStopped(activity);
    Thread.sleep(200);
    // Backdating usrcmbtr_timestamp by 6000 ms makes the next start count as a return after more
    // than five seconds away.
    prefs.edit().putLong("usrcmbtr_timestamp", System.currentTimeMillis() - 6000).commit();
    tracker.onStarted(activity);
    assertTrue(dialogsReach(dialogs + 1));
    // The events are cleared so that later tests launch without triggers.
    SharedPrefsManager.getInstance().getIntPrefs().edit().remove("actintevts").commit();
  }

  /**
   * Depth-first search of the view tree that returns the first WebView found, or null when there
   * is none.
   */
  static WebView webView(View view) {
    if (view instanceof WebView) {
      return (WebView) view;
    }
    // The instanceof test in the loop condition stops a view that is not a group from ever being
    // cast.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      WebView found = webView(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
