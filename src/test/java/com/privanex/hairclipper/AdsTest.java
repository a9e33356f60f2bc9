/*
 * Drives the game's ads and analytics through MainActivity, using Host, GameTest.toMenu and fixed
 * tap coordinates. It covers banner visibility per scene, the interstitial before level select,
 * remote config values, consent extras on AdMob requests and the interstitial fallback order.
 * StubSettings, FirebaseAnalytics.events and FirebaseRemoteConfig.server hold static state that
 * the tests preload and inspect. resetStandIns clears all of it before every test and also nulls
 * the remote config's cached instance, and Host.settle runs after each test.
 */
package com.privanex.hairclipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adstub.StubSettings;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ads and analytics around the game, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  final Host host = new Host();
  MainActivity activity;

  /** The stand-ins keep static state, which outlives a test in Robolectric's sandbox. */
  @Before
  public void freshStandIns() {
    resetStandIns();
  }

  @After
  public void settle() {
    Host.settle();
  }

  static void resetStandIns() {
    StubSettings.noFill = false;
    StubSettings.shown.clear();
    FirebaseAnalytics.events.clear();
    FirebaseRemoteConfig.server.clear();
    try {
      // The cached instance is nulled by reflection so that no config object built from a previous
      // test's values is reused.
      Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  boolean logged(String name, String value) {
    // Iterates over a snapshot array, so events logged during the loop cannot disturb it. A match
    // needs both the event name and an equal "value" extra.
    for (Pair<String, Bundle> event : FirebaseAnalytics.events.toArray(new Pair[0])) {
      if (event.first.equals(name) && value.equals(event.second.getString("value"))) {
        return true;
      }
    }
    return false;
  }

  /** PLAY with an interstitial due; says whether the loading scene came first. */
  boolean play() {
    // (240, 408) is the PLAY button. When an interstitial is due, the activity switches to the
    // loading scene before level select.
    host.tap(240, 408);
    return "loadingInGameScene".equals(activity.currentSceneName);
  }

  @Test
  public void bannersPerSceneAndAnInterstitialBeforeTheLevels() {
    activity = GameTest.toMenu(host);
    // The banner shows on the menu, hides on the loading scene, shows again on level select after
    // the AdMob interstitial is closed, and hides once a level opens.
    assertTrue(Host.passUntil(() -> activity.adView.getVisibility() == View.VISIBLE, 2000));
    assertTrue(play());
    assertEquals(View.INVISIBLE, activity.adView.getVisibility());
    // The interstitial gets up to 20 s of passed time to be shown.
    assertTrue(Host.passUntil(() -> !StubSettings.shown.isEmpty(), 20000));
    assertTrue(StubSettings.shown.get(0).startsWith("AdMob interstitial"));
    assertTrue(Host.click("Close"));
    assertEquals("optionsScene", activity.currentSceneName);
    assertTrue(Host.passUntil(() -> activity.adView.getVisibility() == View.VISIBLE, 2000));
    host.tap(240, 250);
    assertTrue(Host.passUntil(() -> activity.adView.getVisibility() == View.INVISIBLE, 2000));
  }

  @Test
  public void remoteConfigMoreGamesModeAndTheExitPromo() {
    // The values are queued before launch so the activity reads them at startup: the exit promo
    // on, more-games mode 1, a 60 s interstitial period and rating T.
    FirebaseRemoteConfig.server.put("show_ad_on_exit", "true");
    FirebaseRemoteConfig.server.put("more_button_mode", "1");
    FirebaseRemoteConfig.server.put("interstitial_period", "60000");
    FirebaseRemoteConfig.server.put("max_ad_content_rating", "T");
    activity = GameTest.toMenu(host);
    assertTrue(Host.passUntil(() -> activity.homeAdsScene.isLoaded(), 2000));
    assertTrue(activity.promoEnabled);
    assertEquals(60000, activity.interstitialIntervalMs);
    assertEquals("T", activity.maxAdContentRating);
    // Drains any recorded start so that the next call sees only the more-games tap.
    Host.nextStarted();
    host.tap(240, 560);
    // In mode 1, more-games opens the developer page rather than a single app.
    assertTrue(Host.nextStarted().getDataString().contains("/store/apps/dev?id="));

    // With the exit promo on, back from the menu opens the promo scene and logs
    // house_ad_exit_shown with the value "first". Closing it finishes the activity.
    host.back();
    assertEquals("promoScene", activity.currentSceneName);
    assertTrue(Host.passUntil(() -> logged("house_ad_exit_shown", "first"), 1000));
    assertTrue(Host.click("Close"));
    assertTrue(Host.passUntil(activity::isFinishing, 1000));
  }

  @Test
  public void consentModesShapeTheAdRequests() {
    activity = GameTest.toMenu(host);
    // Across modes 1 to 3, on both requests, the rating is always G. npa is "1" and rdp is 1 from
    // mode 2 up, while mode 1 leaves npa unset and rdp at 0. The under-age tag is set only at mode
    // 3.
    for (int mode = 1; mode <= 3; mode++) {
      activity.consentMode = mode;
      activity.loadBanner();
      activity.loadInterstitial();
      for (Object request : new Object[] {activity.bannerRequest, activity.interstitialRequest}) {
        Bundle extras = ((com.google.android.gms.ads.AdRequest) request)
            .getNetworkExtrasBundle(AdMobAdapter.class);
        assertEquals("G", extras.getString("max_ad_content_rating"));
        assertEquals(mode > 1 ? "1" : null, extras.getString("npa"));
        assertEquals(mode > 1 ? 1 : 0, extras.getInt("rdp"));
        assertEquals(mode == 3, extras.getBoolean("tag_for_under_age_of_consent"));
      }
    }
  }

  @Test
  public void theInterstitialWaitsForItsInterval() {
    activity = GameTest.toMenu(host);
    // A show just now keeps the interval running, so PLAY goes straight to level select. Moving
    // the time back by exactly the interval makes a show due again.
    activity.lastInterstitialTime = System.currentTimeMillis();
    assertFalse(play());
    assertEquals("optionsScene", activity.currentSceneName);
    // (40, 770) is the home button that leads back to the menu.
    host.tap(40, 770);
    activity.lastInterstitialTime = System.currentTimeMillis() - activity.interstitialIntervalMs;
    assertTrue(play());
  }

  @Test
  public void interstitialFallbacksGoAdMobUnityHouseAdThenTheSdk() {
    // With no network filling, nothing is recorded as shown and the house ad failure is logged as
    // no_fill. The SDK's own interstitial is the one that the Close click finds.
    StubSettings.noFill = true;
    activity = GameTest.toMenu(host);
    assertNull(activity.interstitialAd);
    FirebaseAnalytics.events.clear();
    assertTrue(play());
    assertTrue(Host.passUntil(() -> "optionsScene".equals(activity.currentSceneName), 30000));
    assertTrue(StubSettings.shown.isEmpty());
    assertTrue("the SDK's turn reloads the house ads", logged("house_ad_failed", "no_fill"));
    assertTrue("the SDK's own interstitial is open", Host.click("Close"));

    // Each later round readies one more source and sets lastInterstitialTime to 0 so that a show
    // is due. It then expects that source to be the one shown: first the house ad, then the Unity
    // video, then the AdMob interstitial.
    StubSettings.noFill = false;
    activity.homeAdsScene.loader.load();
    assertTrue(Host.passUntil(() -> activity.homeAdsScene.isLoaded(), 1000));
    host.tap(40, 770);
    activity.lastInterstitialTime = 0;
    assertTrue(play());
    assertTrue(Host.passUntil(() -> Host.click("Close"), 20000));
    assertTrue(StubSettings.shown.remove(0).startsWith("House ad first"));
    assertEquals("optionsScene", activity.currentSceneName);

    // A reported AdMob load failure is what readies the Unity rewarded video.
    new AdLoadListener(activity).onAdFailedToLoad(LoadAdError.noFill());
    assertTrue(Host.passUntil(() -> activity.rewardedReady, 1000));
    host.tap(40, 770);
    activity.lastInterstitialTime = 0;
    assertTrue(play());
    assertTrue(Host.passUntil(() -> Host.click("Close"), 20000));
    assertTrue(StubSettings.shown.remove(0).startsWith("Unity Ads video"));

    activity.loadInterstitial();
    assertTrue(Host.passUntil(() -> activity.interstitialReady, 1000));
    host.tap(40, 770);
    activity.lastInterstitialTime = 0;
    assertTrue(play());
    assertTrue(Host.passUntil(() -> Host.click("Close"), 20000));
    assertTrue(StubSettings.shown.get(0).startsWith("AdMob interstitial"));
  }
}
