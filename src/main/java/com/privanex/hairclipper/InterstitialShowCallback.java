/*
 * Reacts to an interstitial's full-screen events by updating MainActivity through the
 * AdLoadListener it was built with. It drops the used ad, starts the next load, restores the game
 * scene when the ad showed during loadingInGameScene, and resets interstitialCounter.
 */
package com.privanex.hairclipper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to each interstitial that loads successfully, in AdLoadListener.onAdLoaded.
 */
class InterstitialShowCallback extends FullScreenContentCallback {
    /**
     * The AdLoadListener that attached this callback. Its activity field reaches MainActivity.
     */
    final AdLoadListener handler;

    InterstitialShowCallback(AdLoadListener handler) {
        this.handler = handler;
    }


    @Override
    public void onAdDismissedFullScreenContent() {

        // The reference is cleared before loadInterstitial, so the new load starts without the
        // used ad.
        handler.activity.interstitialAd = null;
        handler.activity.loadInterstitial();

        if (handler.activity.currentSceneName.equals("loadingInGameScene")) {
            if (handler.activity.mEngine != null) handler.activity.restoreScene();
        }
        // The counter is zeroed both on show and on dismiss, so a shown ad that is never dismissed
        // still resets it.
        handler.activity.interstitialCounter = 0;
    }

    /**
     * An error only drops the reference. No reload is started here.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        handler.activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

        handler.activity.interstitialCounter = 0;
    }
}
