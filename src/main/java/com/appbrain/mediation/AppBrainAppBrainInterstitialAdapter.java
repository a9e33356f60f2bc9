/*
 * Implements the mediation interstitial contract by wrapping an InterstitialBuilder.
 * requestInterstitialAd stores the context, attaches a listener that maps each callback to the
 * mediation listener, and starts a preload. showInterstitial later shows through the same builder
 * using the stored context.
 */
package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.AdError;
import com.appbrain.InterstitialBuilder;

import api.InterstitialAdListener;
import app.adapter.InterstitialAdapterListener;
import app.mediation.MediationError;

/**
 * The SDK's own interstitial as a mediated network: it preloads and shows through the public
 * interstitial builder, with no ad id, so the SDK takes its own path and not mediation again.
 */
public class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private InterstitialBuilder interstitial;
    private Context context;

    @Override
    public void requestInterstitialAd(Context context, String id, final InterstitialAdapterListener listener) {
        this.context = context;
        interstitial = InterstitialBuilder.create().setListener(new InterstitialAdListener() {
            @Override
            public void onLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onShown() {
                listener.onAdOpened();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onClosed(boolean completed) {
                // completed is dropped; mediation only learns that the ad closed.
                listener.onAdClosed();
            }

            @Override
            public void onFailed(AdError error) {
                // Only NO_FILL keeps its meaning. Every other AdError becomes ERROR.
                listener.onAdFailed(error == AdError.NO_FILL ? MediationError.NO_FILL : MediationError.ERROR);
            }
        });
        interstitial.preload(context);
    }

    @Override
    public boolean showInterstitial() {
        // Returns false before any request and after onDestroy, since interstitial is null in both
        // cases.
        return interstitial != null && interstitial.show(context);
    }

    @Override
    public void onDestroy() {
        // Both references are dropped, so a later showInterstitial returns false.
        interstitial = null;
        context = null;
    }
}
