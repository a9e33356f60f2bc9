/*
 * Supplies PNG images from the app's "gfx" assets to AndEngine, and also receives Unity Ads
 * initialization and load callbacks. The constructor stores the integer mode, and open() uses it
 * to pick which asset to return. When initialization completes, the shared MainActivity is flagged
 * as ready. If the activity has a pending video, a "video" placement is loaded through a new
 * instance in mode 9, and a pending banner is refreshed. A successful load sets rewardedReady, and
 * both failure callbacks do nothing.
 */
package com.privanex.hairclipper;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class AssetAdsListener implements IInputStreamOpener, IUnityAdsInitializationListener, IUnityAdsLoadListener {

    final MainActivity activity;
    public final int mode;

    /**
     * Every branch stores the same activity, so flag affects only mode, and any int value is
     * accepted.
     */
    public AssetAdsListener(MainActivity act, int flag) {
        mode = flag;
        switch (flag) {
            case 12:
                this.activity = act;
                break;
            case 11:
                this.activity = act;
                break;
            case 10:
                this.activity = act;
                break;
            case 9:
                this.activity = act;
                break;
            case 8:
                this.activity = act;
                break;
            case 7:
                this.activity = act;
                break;
            case 6:
                this.activity = act;
                break;
            case 5:
                this.activity = act;
                break;
            case 4:
                this.activity = act;
                break;
            case 3:
                this.activity = act;
                break;
            case 2:
                this.activity = act;
                break;
            case 1:
                this.activity = act;
                break;
            default:
                this.activity = act;
                break;
        }
    }

    @Override
    public InputStream open() throws IOException {
        // Modes 0 to 7, 10 and 11 each open their own file. Any other value, including 8, 9, 12
        // and negatives, falls to default and opens birthdaycake.png. For example, mode 4 opens
        // gfx/share.png. Each call opens a new stream, and a missing asset surfaces as
        // IOException.
        switch (mode) {
            default:
                return activity.getAssets().open("gfx/birthdaycake.png");
            case 11:
                return this.activity.getAssets().open("gfx/rate.png");
            case 1:
                return this.activity.getAssets().open("gfx/vibration.png");
            case 4:
                return this.activity.getAssets().open("gfx/share.png");
            case 5:
                return this.activity.getAssets().open("gfx/logo.png");
            case 2:
                return this.activity.getAssets().open("gfx/chainsaw.png");
            case 10:
                return this.activity.getAssets().open("gfx/fblogo.png");
            case 6:
                return this.activity.getAssets().open("gfx/key.png");
            case 7:
                return this.activity.getAssets().open("gfx/home.png");
            case 3:
                return this.activity.getAssets().open("gfx/airhorn.png");
            case 0:
                return activity.getAssets().open("gfx/russianroulette.png");
        }
    }

    @Override
    public void onInitializationComplete() {
        this.activity.unityAdsAvailable = true;
        if (this.activity.unityVideoPending) {
            // The "video" placement is loaded only once an interstitial load has failed. The listener
            // instance with mode 9 reports the load result.
            UnityAds.load("video", new AssetAdsListener(this.activity, 9));
        }
        // bannerPending is checked only here, after initialization has succeeded, so the banner is
        // updated once the SDK can serve it.
        if (this.activity.bannerPending)
            this.activity.updateBanner();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String msg) {
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The flag is set for any placement id, including the "video" load started above, and
        // nothing here clears it.
        this.activity.rewardedReady = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String msg) {
    }
}
