/*
 * Interstitial adapter that AdapterFactory can create by name in the same way as ADMOB's. A
 * request stores the listener and reports a load at once only when fills is true, and a show
 * reports the ad as opened and returns true.
 */
package com.appbrain.mediation;

import android.content.Context;

import app.adapter.InterstitialAdapterListener;

/** A test network, created by name as AdapterFactory creates ADMOB's: it loads at once or never. */
public class AdMobAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    public static boolean fills;
    /**
     * Static so that a test can reach the listener from the last request and drive it.
     */
    public static InterstitialAdapterListener listener;

    @Override
    public void requestInterstitialAd(Context context, String id, InterstitialAdapterListener listener) {
        AdMobAppBrainInterstitialAdapter.listener = listener;
        if (fills) {
            listener.onAdLoaded();
        }
    }

    @Override
    public boolean showInterstitial() {
        listener.onAdOpened();
        return true;
    }

    @Override
    public void onDestroy() {
    }
}
