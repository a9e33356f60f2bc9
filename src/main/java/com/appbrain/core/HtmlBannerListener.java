package com.appbrain.core;

import android.content.Context;
import ads.AdIdentifierBuilder;
import async.Logger;
import app.async.ThreadUtils;
import events.AdFormat;

/**
 * {@link ImpressionListener} implementation for HTML banners.
 */
final class HtmlBannerListener implements ImpressionListener {
  /**
   * Makes sure notifyAdShown is called at most once, whether a click or onShown comes first.
   */
  private boolean notified;
  final BannerConfig config;
  final Context context;

  @Override
  public void close() {
    Logger.debugIllegalState("HTML banner tried to call close()");
  }

  @Override
  public void onClick() {
    // Every click sends a pending ad, not just the first one.
    AdIdentifierBuilder builder = new AdIdentifierBuilder();
    builder.setAdId(config.getAdId());
    builder.setSegment(config.getSegment());
    PendingAd pendingAd = new PendingAd(new InterstitialOptions(builder), AdFormat.BANNER);
    ConnectivityCheck.sendPendingAd(ThreadUtils.getActivity(context), pendingAd);
    if (!notified) {
      notified = true;
      config.notifyAdShown();
    }
  }

  @Override
  public void onShown() {
    if (!notified) {
      notified = true;
      config.notifyAdShown();
    }
  }

  HtmlBannerListener(BannerConfig config, Context context) {
    this.config = config;
    this.context = context;
  }
}
