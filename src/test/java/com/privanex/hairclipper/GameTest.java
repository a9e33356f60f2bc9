/*
 * Plays the game end to end through MainActivity using Host, which launches and restarts the
 * activity, taps screen coordinates, presses back and finds dialogs by their button text. toMenu
 * is the shared entry point: it launches, accepts the terms and waits for startScene. toLevels
 * then passes PLAY with lastInterstitialTime set to now, so no interstitial comes in between.
 * Tests read scenes from the activity's fields and currentSceneName, saved choices from the
 * activity's private preferences, sound from the engine's music manager and vibration from
 * Robolectric's shadow vibrator. The ad and analytics state is reset before each test through
 * AdsTest.resetStandIns, and Host.settle runs after each one.
 */
package com.privanex.hairclipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import loading.LoadingScreen;
import org.andengine.audio.music.Music;
import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** The game, from launch to leaving, each part played through MainActivity as the host would. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
  final Host host = new Host();
  MainActivity activity;

  @Before
  public void freshStandIns() {
    AdsTest.resetStandIns();
  }

  @After
  public void settle() {
    Host.settle();
  }

  /** Launches, accepts the terms and waits for the main menu. */
  static MainActivity toMenu(Host host) {
    MainActivity activity = host.launch();
    // The terms dialog gets up to 20 s of passed time to appear after the logo, and the menu gets
    // up to 40 s after the terms are accepted.
    assertTrue(Host.passUntil(() -> Host.dialog() != null, 20000));
    assertTrue(Host.click("I accept"));
    assertTrue(Host.passUntil(() -> "startScene".equals(activity.currentSceneName), 40000));
    return activity;
  }

  /** To the level select, with no interstitial due. */
  void toLevels() {
    activity = toMenu(host);
    // Marking an interstitial as just shown keeps PLAY from going through the loading scene.
    activity.lastInterstitialTime = System.currentTimeMillis();
    host.tap(240, 408);
    assertEquals("optionsScene", activity.currentSceneName);
  }

  SharedPreferences prefs() {
    return activity.getPreferences(Context.MODE_PRIVATE);
  }

  ShadowVibrator vibrator() {
    return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
  }

  /**
   * True only when a loaded music entity with this asset path is playing, so the test can tell
   * which of several loops is on.
   */
  boolean playing(String asset) {
    for (Music music : activity.mEngine.getMusicManager().getAudioEntities()) {
      if (music.getAssetPath().equals(asset) && music.isPlaying()) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void launchShowsTheLogoThenTheTermsOnFirstRun() {
    activity = host.launch();
    // The loading screen comes first. The first-run terms dialog has no Cancel button, so that
    // click fails.
    assertTrue(activity.mEngine.getScene() instanceof LoadingScreen);
    assertTrue(Host.passUntil(() -> Host.dialog() != null, 20000));
    assertEquals("alertDialogScene", activity.currentSceneName);
    assertFalse(Host.click("Cancel"));
  }

  @Test
  public void termsChoiceAndLinksAreKeptOverARestart() {
    activity = host.launch();
    Host.passUntil(() -> Host.dialog() != null, 5000);
    // Clears the record of started activities so that each link's intent is checked on its own.
    Host.nextStarted();
    assertTrue(Host.click("Privacy Policy"));
    assertEquals(Intent.ACTION_VIEW, Host.nextStarted().getAction());
    assertTrue(Host.click("EULA"));
    assertEquals(Intent.ACTION_VIEW, Host.nextStarted().getAction());
    // The button labelled with the privacy-policy string stores consentMode 2 and a consentResult
    // that contains that label.
    assertTrue(Host.click(activity.getString(R.string.privacypolicy)));
    assertEquals(2, prefs().getInt("consentMode", 0));
    assertTrue(prefs().getString("consentResult", "").contains(activity.getString(R.string.privacypolicy)));
    assertTrue(Host.passUntil(() -> "startScene".equals(activity.currentSceneName), 40000));

    // After a restart the saved choice is read back: the start scene appears with no terms dialog
    // and consentMode is still 2.
    activity = host.restart();
    assertTrue(Host.passUntil(() -> activity.mEngine.getScene() == activity.startScene, 40000));
    assertEquals(2, activity.consentMode);
    assertFalse(Host.click("I accept"));
  }

  @Test
  public void mainMenuPlaysAndOpensItsLinks() {
    activity = toMenu(host);
    MainMenuScene menu = activity.startScene;
    // The background sprite sits directly on the menu scene, and the ad label is a child of the
    // more-games button.
    assertSame(menu, menu.backgroundSprite.getParent());
    assertSame(menu.moreGamesButton, menu.adLabel.getParent());
    host.tap(240, 408);
    assertEquals("loadingInGameScene", activity.currentSceneName);
    // PLAY shows an interstitial first, which is closed before level select appears.
    assertTrue(Host.passUntil(() -> Host.click("Close"), 20000));
    assertTrue(Host.passUntil(() -> "optionsScene".equals(activity.currentSceneName), 20000));
    host.tap(40, 770);
    // Drains the starts left by the steps above.
    Host.nextStarted();

    // More-games opens through the com.android.vending package.
    host.tap(240, 560);
    assertEquals("com.android.vending", Host.nextStarted().getPackage());
    // On the row at y 665, x 131 and x 186 open the two social pages, x 241 this game's store page
    // and x 296 a share chooser. The bottom row at y 769 holds nine app links, 53 px apart from x
    // 29 to x 453.
    host.tap(131, 665);
    assertTrue(Host.nextStarted().getDataString().contains("facebook.com"));
    host.tap(186, 665);
    assertTrue(Host.nextStarted().getDataString().contains("instagram.com"));
    host.tap(241, 665);
    assertEquals("market://details?id=com.privanex.hairclipper", Host.nextStarted().getDataString());
    for (int x = 29; x < 480; x += 53) {
      host.tap(x, 769);
      assertTrue(Host.nextStarted().getDataString().startsWith("market://details?id=com.privanex."));
    }
    host.tap(296, 665);
    assertEquals(Intent.ACTION_CHOOSER, Host.nextStarted().getAction());
    // Once the store activity is removed from the package manager, more-games starts nothing and
    // no intent is recorded.
    shadowOf(activity.getPackageManager()).removeActivity(
        new ComponentName("com.android.vending", "com.android.vending.Main"));
    host.tap(240, 560);
    assertNull(Host.nextStarted());
    host.back();
    assertEquals("startScene", activity.currentSceneName);
  }

  @Test
  public void levelTilesOpenBothClipperScenesAndHomeGoesBack() {
    toLevels();
    host.tap(240, 250);
    assertTrue(activity.mEngine.getScene() instanceof SwingClipperScene);
    // Scenes are set directly on the engine to get back to level select without the pause slide.
    activity.mEngine.setScene(activity.optionsScene);
    host.tap(240, 580);
    assertTrue(activity.mEngine.getScene() instanceof ClipperScene);
    activity.mEngine.setScene(activity.optionsScene);
    host.tap(40, 770);
    assertSame(activity.startScene, activity.mEngine.getScene());
    assertEquals("startScene", activity.currentSceneName);
  }

  @Test
  public void firstClipperLatchesRunsWhileHeldAndSwings() {
    toLevels();
    host.tap(240, 250);
    // gameScenes[0] is the swinging clipper opened by the upper tile, and gameScenes[1] is the
    // handle clipper opened by the lower tile.
    SwingClipperScene scene = (SwingClipperScene) activity.gameScenes[0];
    float restX = scene.clipper.getX();
    // A tap at (240, 653) latches the clipper on: its sound plays, the light goes fully opaque,
    // vibration starts with 200 as the first pattern entry, and the clipper moves. A second tap
    // turns all of it off.
    host.tap(240, 653);
    assertTrue(playing("clipper_1/clipper.ogg"));
    assertEquals(1f, scene.light.getAlpha(), 0f);
    assertEquals(200, vibrator().getPattern()[0]);
    assertTrue(Host.passUntil(() -> scene.clipper.getX() != restX, 500));
    host.tap(240, 653);
    assertFalse(playing("clipper_1/clipper.ogg"));
    assertFalse(vibrator().isVibrating());

    // Holding the clipper body runs it only while the finger is down. Lifting the finger stops the
    // sound and sets the light alpha back to 0.
    host.touch(234, 370, TouchEvent.ACTION_DOWN);
    assertTrue(scene.active && playing("clipper_1/clipper.ogg"));
    host.touch(234, 370, TouchEvent.ACTION_UP);
    assertFalse(scene.active || playing("clipper_1/clipper.ogg"));
    assertEquals(0f, scene.light.getAlpha(), 0f);
  }

  @Test
  public void secondClipperHandleAndHoldSwitchLoopsAndVibrate() {
    toLevels();
    host.tap(240, 580);
    ClipperScene scene = (ClipperScene) activity.gameScenes[1];
    // The handle at (240, 347) toggles working with the dump loop. Holding anywhere swaps to the
    // work loop and vibrates until release, and then the dump loop resumes.
    host.tap(240, 347);
    assertTrue(scene.working && playing("clipper_2/dump.ogg"));
    host.touch(100, 100, TouchEvent.ACTION_DOWN);
    assertTrue(playing("clipper_2/work.ogg") && !playing("clipper_2/dump.ogg"));
    assertTrue(vibrator().isVibrating());
    host.touch(100, 100, TouchEvent.ACTION_UP);
    assertTrue(playing("clipper_2/dump.ogg") && !playing("clipper_2/work.ogg"));
    assertFalse(vibrator().isVibrating());
    host.tap(240, 347);
    assertFalse(scene.working || playing("clipper_2/dump.ogg"));
  }

  /**
   * Drags 180 px upward from the bottom left, which must bring up the pause scene.
   */
  void slideToPause() {
    host.touch(30, 770, TouchEvent.ACTION_DOWN);
    host.touch(30, 590, TouchEvent.ACTION_MOVE);
    host.touch(30, 590, TouchEvent.ACTION_UP);
    assertSame(activity.pauseScene, activity.mEngine.getScene());
  }

  @Test
  public void slideToPauseContinueMenuAndTheSavedVibrationToggle() {
    toLevels();
    host.tap(240, 250);
    // (110, 770) turns vibration off. The flag, its saved preference and the other scene's toggle,
    // dimmed to red 0.5, all follow, and running the clipper then does not vibrate.
    host.tap(110, 770);
    assertFalse(activity.vibrationEnabled);
    assertFalse(prefs().getBoolean("vibrationEnabled", true));
    assertEquals(0.5f, activity.gameScenes[1].toggle.getRed(), 0f);
    host.tap(240, 653);
    assertFalse(vibrator().isVibrating());

    // Pausing stops the clipper sound. (240, 298) continues in the same scene, and (240, 538) goes
    // back to level select.
    slideToPause();
    assertFalse(playing("clipper_1/clipper.ogg"));
    host.tap(240, 298);
    assertSame(activity.gameScenes[0], activity.mEngine.getScene());
    slideToPause();
    host.tap(240, 538);
    assertEquals("optionsScene", activity.currentSceneName);

    // After the restart, the saved off setting is read back once the game scenes exist.
    activity = host.restart();
    assertTrue(Host.passUntil(() -> activity.gameScenes != null, 20000));
    assertFalse(activity.vibrationEnabled);
  }

  @Test
  public void backInEveryScene() {
    // Back in a clipper scene stays in that scene, and back in pause resumes the clipper. From
    // level select, two backs reach the menu and then finish the activity.
    toLevels();
    host.back();
    assertEquals("startScene", activity.currentSceneName);
    // Set again so that the second PLAY also skips the interstitial.
    activity.lastInterstitialTime = System.currentTimeMillis();
    host.tap(240, 408);
    host.tap(240, 580);
    host.back();
    assertEquals("gameScene", activity.currentSceneName);
    slideToPause();
    host.back();
    assertSame(activity.gameScenes[1], activity.mEngine.getScene());
    slideToPause();
    host.tap(240, 538);
    host.back();
    host.back();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void feedbackPromptOnTheSecondLaunchThenEveryThird() {
    activity = toMenu(host);
    String prompts = "";
    // Launches 2 to 6 follow the first. The prompt shows on the 2nd and the 5th, recorded as
    // "P--P-". "Not now" is chosen until the 5th launch, where "Rate it" sets feedbackShown.
    for (int launch = 2; launch <= 6; launch++) {
      activity = host.restart();
      Host.passUntil(() -> !"loadingScene".equals(activity.currentSceneName), 5000);
      Host.passUntil(() -> Host.dialog() != null, 2000);
      prompts += Host.click(launch < 5 ? "Not now" : "Rate it") ? "P" : "-";
    }
    assertEquals("P--P-", prompts);
    assertTrue(prefs().getBoolean("feedbackShown", false));
  }

  @Test
  public void consentInfoDialogWithdrawsAndGivesConsent() {
    activity = toMenu(host);
    // (351, 665) opens the consent info dialog. Withdrawing sets consentMode 2 and stays on the
    // menu, while giving consent again through the terms sets it to 1 and stores a result.
    host.tap(351, 665);
    assertTrue(Host.passUntil(() -> Host.click("Withdraw Consent"), 2000));
    assertTrue(Host.passUntil(() -> Host.click("Yes"), 2000));
    assertEquals(2, prefs().getInt("consentMode", 0));
    assertEquals("startScene", activity.currentSceneName);

    host.tap(351, 665);
    assertTrue(Host.passUntil(() -> Host.click("Give Consent"), 2000));
    assertTrue(Host.passUntil(() -> Host.click("I accept"), 2000));
    assertEquals(1, prefs().getInt("consentMode", 0));
    assertNotNull(prefs().getString("consentResult", null));
  }
}
