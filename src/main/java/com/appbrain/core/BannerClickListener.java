/*
 * Turns a banner tap into a pending ad request. It builds interstitial options from the stored ad
 * id and the segment of the banner's config, and marks the request with the banner's index as its
 * sort key and a pending load. It hands the request to ConnectivityCheck for the banner's
 * activity, then notifies the banner listener of the click.
 */
package com.appbrain.core;

import android.view.View;

import ads.AdIdentifier;
import app.async.ThreadUtils;
import app.events.OfferSource;

/**
 * Click listener for a banner.
 */
final class BannerClickListener implements View.OnClickListener {
  private final BannerViewFactory banner;
  private final AdIdentifier adId;
  private final int index;

  BannerClickListener(BannerViewFactory banner, AdIdentifier adId, int index) {
    this.banner = banner;
    this.adId = adId;
    this.index = index;
  }

  @Override
  public void onClick(View v) {
    InterstitialOptionsBuilder opts = new InterstitialOptionsBuilder();
    opts.setAdId(adId);
    opts.setSegment(banner.config.getSegment());
    PendingAd pendingAd = new PendingAd(new InterstitialOptions(opts), OfferSource.BANNER);
    pendingAd.sortKey = index;
    pendingAd.hasPendingLoad = true;
    ConnectivityCheck.sendPendingAd(ThreadUtils.getActivity(banner.context), pendingAd);
    banner.config.notifyClick();
  }
}
