/*
 * A Runnable carrying one UI action on the activity, picked by kind: kind 0 shows the loaded
 * interstitial, kind 1 reveals the ad view, and any other kind re-runs layout of the root, all of
 * which touch views and so belong on the UI thread.
 */
package com.privanex.hairclipper;

import android.view.View;

class ActivityUiTask implements Runnable {
    final MainActivity activity;
    public final int kind;

    public ActivityUiTask(MainActivity activity, int kind) {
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
            case 0:
                activity.interstitialAd.show(activity.activity);
                // Marks the interstitial as used once shown; AdLoadListener sets it true again
                // when the next ad loads.
                activity.interstitialReady = false;
                return;
            case 1:
                activity.adView.setVisibility(View.VISIBLE);
                return;
            default:
                activity.rootLayout.requestLayout();
        }
    }
}
