/*
 * Wraps one lazily created InterstitialController per builder. preload and show both go through
 * controller(), which creates it on the first call and reuses it afterwards.
 */
package com.appbrain;

import android.content.Context;

import api.InterstitialAdListener;
import app.events.OfferSource;

import com.appbrain.core.InterstitialController;
import com.appbrain.core.InterstitialOptions;
import com.appbrain.core.InterstitialTiming;

/**
 * The interstitial a host creates with create(), listens to with setListener(), preloads with
 * preload() and shows with show(): an InterstitialController with default options, made on first use. The server's interstitial
 * settings time and sample its preloads; when to show is the host's call, so a show is not held to
 * the offerwall interval that paces the automatic interstitials.
 */
public final class InterstitialBuilder {
  private InterstitialAdListener listener;
  /**
   * Created once. It receives whatever listener setListener had stored by then, so a later
   * setListener does not reach it.
   */
  private InterstitialController controller;

  public static InterstitialBuilder create() {
    return new InterstitialBuilder();
  }

  public InterstitialBuilder setListener(InterstitialAdListener listener) {
    this.listener = listener;
    return this;
  }

  public void preload(Context context) {
    controller().preload(context);
  }

  public boolean show(Context context) {
    // Passes null and 0 together with OfferSource.DIRECT, and returns the controller's answer.
    return controller().show(context, null, 0, OfferSource.DIRECT);
  }

  /**
   * synchronized so that concurrent preload and show calls share a single controller.
   */
  private synchronized InterstitialController controller() {
    if (controller == null) {
      controller = new InterstitialController(new InterstitialOptions(),
          InterstitialTiming.getInterstitialConfig(), listener, null, true);
    }
    return controller;
  }
}
