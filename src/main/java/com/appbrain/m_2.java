package com.appbrain;

import android.content.Context;

import api.InterstitialAdListener;
import app.events.OfferSource;

import com.appbrain.core.InterstitialController;
import com.appbrain.core.InterstitialOptions;
import com.appbrain.core.InterstitialTiming;

/**
 * The interstitial a host creates with d(), listens to with j(), preloads with f() and shows with
 * l(): an InterstitialController with default options, made on first use. The server's interstitial
 * settings time and sample its preloads; when to show is the host's call, so a show is not held to
 * the offerwall interval that paces the automatic interstitials.
 */
public final class m_2 {
  private InterstitialAdListener listener;
  private InterstitialController controller;

  public static m_2 d() {
    return new m_2();
  }

  public m_2 j(InterstitialAdListener listener) {
    this.listener = listener;
    return this;
  }

  public void f(Context context) {
    controller().preload(context);
  }

  public boolean l(Context context) {
    return controller().show(context, null, 0, OfferSource.DIRECT);
  }

  private synchronized InterstitialController controller() {
    if (controller == null) {
      controller = new InterstitialController(new InterstitialOptions(),
          InterstitialTiming.getInterstitialConfig(), listener, null, true);
    }
    return controller;
  }
}
