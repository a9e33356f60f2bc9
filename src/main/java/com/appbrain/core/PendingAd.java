package com.appbrain.core;

import ads.InterstitialListener;
import events.InterstitialCallback;

/**
 * A pending interstitial ad, this class contains all data on a pending interstitial ad.
 */
final class PendingAd {
  final InterstitialOptions request;
  final InterstitialCallback callback;
  InterstitialListener listener;
  Integer sortKey;
  boolean hasPendingLoad;
  /**
   * Starts at -1, which is never a valid array index.
   */
  int index = -1;

  /**
   * The listener parameter is stored as callback, and the listener field starts out null.
   */
  PendingAd(InterstitialOptions options, InterstitialCallback listener) {
    this.request = options;
    this.callback = listener;
  }

}
