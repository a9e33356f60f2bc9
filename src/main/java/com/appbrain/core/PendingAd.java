package com.appbrain.core;

import api.InterstitialAdListener;
import app.events.OfferSource;

/**
 * A pending interstitial ad, this class contains all data on a pending interstitial ad.
 */
final class PendingAd {
  final InterstitialOptions options;
  final OfferSource source;
  InterstitialAdListener listener;
  Integer sortKey;
  boolean hasPendingLoad;
  /**
   * Starts at -1, which is never a valid array index.
   */
  int index = -1;

  /**
   * The listener field starts out null.
   */
  PendingAd(InterstitialOptions options, OfferSource source) {
    this.options = options;
    this.source = source;
  }

}
