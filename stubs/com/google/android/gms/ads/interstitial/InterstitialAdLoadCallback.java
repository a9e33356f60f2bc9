// Stand-in for the AdMob SDK's (Google Mobile Ads) interstitial load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The load succeeded. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
