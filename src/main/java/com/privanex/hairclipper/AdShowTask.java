/*
 * A Runnable for ad views and Unity videos, chosen by kind: kind 0 shows the Unity "video"
 * placement, kind 1 hides both banners and re-lays out the root, and any other kind reveals the
 * Unity banner.
 */
package com.privanex.hairclipper;

import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

class AdShowTask implements Runnable {
    final MainActivity activity;
    public final int kind;

    public AdShowTask(MainActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                this.activity = activity;
                break;
            }
            case 1: {
                this.activity = activity;
                break;
            }
            default: {
                this.activity = activity;
                break;
            }
        }
    }

    public void run() {
        switch (kind) {
            case 0: {
                // AdCallbackHandler kind 8 receives the show events; its completion handler resets
                // interstitialCounter and can restore the scene.
                UnityAds.show(activity.activity, "video", new UnityAdsShowOptions(), new AdCallbackHandler(activity, 8));
                return;
            }
            case 1: {
                if (activity.adView != null) activity.adView.setVisibility(View.INVISIBLE);
                if (activity.unityBanner != null) activity.unityBanner.setVisibility(View.INVISIBLE);
                if (activity.rootLayout != null) {
                    activity.rootLayout.requestLayout();
                }
                return;
            }
            default: {
                // There is no null check here, unlike kind 1, so unityBanner must exist before
                // this kind runs.
                activity.unityBanner.setVisibility(View.VISIBLE);
            }
        }
    }
}
