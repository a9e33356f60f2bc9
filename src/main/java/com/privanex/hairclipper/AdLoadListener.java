package com.privanex.hairclipper;

import com.unity3d.ads.UnityAds;

class AdLoadListener extends y0.b_2 {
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
    public void a(q0.i_2 loadAdError) {
        activity.interstitialAd = null;
        if (!activity.unityAdsAvailable && !activity.unityInitialized) {
            activity.hairClipperStarted = true;
            activity.initUnityAds();
        } else if (!activity.unityAdsAvailable && activity.unityInitialized) {
            activity.hairClipperStarted = true;
        } else if (activity.unityAdsAvailable) {
            UnityAds.load("video", new AssetAdsListener(activity, 9));
        }
        // The home scene loader is nudged only when that scene is neither loaded nor ready.
        if (activity.homeAdsScene != null && !activity.homeAdsScene.isLoaded() && !activity.homeAdsScene.isReady())
            activity.homeAdsScene.loader.o();
    }

    /**
     * The callback is attached right after the cast, so closing this ad reaches AdLoadCallback.
     */
    @Override
    public void b(Object ad) {
        activity.interstitialReady = true;
        activity.adsLoaded = true;
        activity.interstitialAd = (y0.a_2) ad;
        activity.interstitialAd.b(new AdLoadCallback(this));
    }
}
