/*
 * Interstitial contract between mediation and a network. A request starts loading, the listener
 * reports the outcome, showInterstitial displays the ad and onDestroy releases it.
 */
package com.appbrain.mediation;

import android.content.Context;

import app.adapter.InterstitialAdapterListener;

/**
 * A network's interstitial as mediation drives it; AdapterFactory creates one per attempt.
 */
public interface AppBrainInterstitialAdapter {
    /** Starts loading the ad named by the config's id; the result comes through the listener. */
    void requestInterstitialAd(Context context, String id, InterstitialAdapterListener listener);

    /** False when the loaded ad can't be shown. */
    boolean showInterstitial();

    /**
     * After this call, the SDK's own adapter returns false from showInterstitial.
     */
    void onDestroy();
}
