/*
 * Creates the SDK screen named by the host's "screen" argument and passes the host's lifecycle on
 * to it. createView must run first, because it sets the host, screen and startTime that the other
 * methods read. After a failed or skipped creation the screen is null, which makes the other
 * methods no-ops except onResume, which closes the host. startTime survives restarts through
 * saveState, so the back-key block is measured from first display.
 */
package com.appbrain.core;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import app.async.Logger;

public final class ScreenController {

  private View showFallbackView() {
    CallbackRegistry.dispatch(host.getArguments().getInt("aid", -1), EventKind.CREATION_FAILED);
    screen = null;
    return new View(host.getActivity());
  }

  private BaseScreen screen;

  private ScreenHost host;

  private long startTime;

  /**
   * Returns the top view with all the content of the current screen.
   */
  public final View createView(ScreenHost host, Bundle savedInstanceState) {
    this.host = host;
    SdkController sdk = SdkController.getInstance();
    if (!sdk.isEnabled()) {
      return showFallbackView();
    }
    // A finishing host gets an empty view, and no CREATION_FAILED event is sent.
    if (host.isFinishing()) {
      screen = null;
      return new View(this.host.getActivity());
    }
    String screenName = host.getArguments().getString("screen");
    if ("interstitial".equals(screenName)) {
      screen = new InterstitialScreen(host);
    } else if ("offerwall".equals(screenName)) {
      screen = new OfferwallPage(host);
    } else if ("app_popup".equals(screenName)) {
      screen = new AppPopupScreen(host);
    } else if ("redirect".equals(screenName)) {
      screen = new RedirectScreen(host);
    } else {
      screen = null;
    }
    if (screen == null) {
      return showFallbackView();
    }
    View view = null;
    // An exception while building content is logged and handled like a null view, so it ends in
    // the fallback.
    try {
      view = screen.createContent(host.getArguments(), savedInstanceState);
    } catch (Exception e) {
      Logger.warn("Creating AppBrainScreen", e);
    }
    if (view == null) {
      return showFallbackView();
    }
    // CREATED is dispatched only on a fresh start. On restore, the saved StartTime is reused so
    // the back-key window does not restart.
    if (savedInstanceState == null) {
      startTime = SystemClock.elapsedRealtime();
      CallbackRegistry.dispatch(host.getArguments().getInt("aid", -1), EventKind.CREATED);
    } else {
      startTime = savedInstanceState.getLong("StartTime");
    }
    return view;
  }

  final public void onDetach() {
    if (screen == null) {
      return;
    }
    // Detach, pause and stop all try to report dismissal, and the screen's flag keeps it to one
    // event.
    BaseScreen.reportDismissed(screen);
    screen.getScreenName();
    screen.onFinished();
  }

  final public void onPauseScreen() {
    if (screen == null) {
      return;
    }
    BaseScreen.reportDismissed(screen);
    screen.getScreenName();
    screen.onPause();
  }

  final public void onResume() {
    if (screen == null) {
      if (SdkController.getInstance().isEnabled()) {
        Logger.debugIllegalState("Resume AppBrainScreen without screen set while SDK enabled");
      }
      host.close();
      return;
    }
    screen.getScreenName();
    screen.onResume();
  }

  final public void onStopScreen() {
    if (screen == null) {
      return;
    }
    BaseScreen.reportDismissed(screen);
  }

  /**
   * Returns the view that corresponds to the given screen.
   */
  public final View getScreenView() {
    if (screen == null) {
      return null;
    }
    return screen.getCachedView();
  }

  public final void saveState(Bundle outState) {
    outState.putLong("StartTime", startTime);
    if (screen == null) {
      return;
    }
    screen.saveState(outState);
  }

  public final boolean handleBackPressed() {
    if (screen == null) {
      return false;
    }
    if (!screen.canHandleBack()) {
      if (!screen.isDismissible()) {
        return false;
      }
      // A dismissible screen swallows back until bbt ms (default 3000) have passed. With startTime
      // 10000 and now 12000, 12000 < 13000, so back is consumed; at 13000 it is not.
      long time = SystemClock.elapsedRealtime();
      if (time >= startTime + AppSettings.getInt("bbt", 3000)) {
        return false;
      }
    }
    return true;
  }
}
