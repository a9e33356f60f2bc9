package com.privanex.hairclipper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.UnityAds;

class AdLoadListener extends InterstitialAdLoadCallback {
    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * When the load fails, the code falls back to Unity Ads. If Unity is not initialized it
     * initializes it. If it is initialized but unavailable it only sets the flag. If it is
     * available it loads the video placement.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
        if (!activity.unityAdsAvailable && !activity.unityInitialized) {
            activity.unityVideoPending = true;
            activity.initUnityAds();
        } else if (!activity.unityAdsAvailable && activity.unityInitialized) {
            activity.unityVideoPending = true;
        } else if (activity.unityAdsAvailable) {
            UnityAds.load("video", new AssetAdsListener(activity, 9));
        }
        // The home scene loader is nudged only when that scene is neither loaded nor loading.
        if (activity.homeAdsScene != null && !activity.homeAdsScene.isLoaded() && !activity.homeAdsScene.isLoading())
            activity.homeAdsScene.loader.load();
    }

    /**
     * The callback is attached right after the ad is kept, so closing this ad reaches
     * InterstitialShowCallback.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialReady = true;
        activity.interstitialLoaded = true;
        activity.interstitialAd = ad;
        activity.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));
    }
}
