package com.appbrain.core;

import android.view.View;

import ads.AdIdentifier;
import ads.AdOptions;
import app.async.ThreadUtils;
import events.OfferWallSource;

/**
 * Click listener for a banner.
 */
final class BannerClickListener implements View.OnClickListener {
  private final BannerAd banner;
  private final AdIdentifier adId;
  private final int index;

  BannerClickListener(BannerAd banner, AdIdentifier adId, int index) {
    this.banner = banner;
    this.adId = adId;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    AdOptions opts = new AdOptions();
    opts.setAdId(adId);
    opts.setSegment(banner.config.getSegment());
    PendingAd pendingAd = new PendingAd(new InterstitialOptions(opts), OfferWallSource.BANNER);
    // The banner's position index becomes the sort key of the pending ad, which is marked as
    // clicked.
    pendingAd.sortKey = index;
    pendingAd.clicked = true;
    ConnectivityCheck.launch(ThreadUtils.getActivity(banner.context), pendingAd);
    // The listener is told about the click after the launch is started; notifyClick catches
    // listener exceptions.
    banner.config.notifyClick();
  }
}
