/*
 * Handles calls from an HTML banner's script bridge. A click opens an interstitial with the
 * banner's ad id and segment. A click or a tracked impression reports success to the banner
 * config. Close and offer wall calls are only logged.
 */
package com.appbrain.core;

import android.content.Context;
import app.async.Logger;
import app.async.ThreadUtils;
import app.events.OfferSource;

/**
 * {@link ImpressionListener} implementation for HTML banners.
 */
final class HtmlBannerListener implements ImpressionListener {
  /**
   * Set by the first click or tracking call, so notifyResult(true) fires at most once per
   * listener.
   */
  private boolean notified;
  final BannerConfig config;
  final Context context;

  @Override
  public void onClose() {
    Logger.debugIllegalState("HTML banner tried to call close()");
  }

  @Override
  public void showOfferWall() {
    Logger.debugIllegalState("HTML banner tried to call showOfferWall()");
  }

  @Override
  public void onAdClicked() {
    InterstitialOptionsBuilder builder = new InterstitialOptionsBuilder();
    builder.setAdId(config.getAdId());
    builder.setSegment(config.getSegment());
    // The interstitial carries the banner's ad id and segment and is tagged with the banner
    // source.
    PendingAd pendingAd = new PendingAd(new InterstitialOptions(builder), OfferSource.BANNER);
    ConnectivityCheck.sendPendingAd(ThreadUtils.getActivity(context), pendingAd);
    if (!notified) {
      notified = true;
      config.notifyResult(true);
    }
  }

  @Override
  public void onTracked() {
    if (!notified) {
      notified = true;
      config.notifyResult(true);
    }
  }

  HtmlBannerListener(BannerConfig config, Context context) {
    this.config = config;
    this.context = context;
  }
}
