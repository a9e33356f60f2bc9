/*
 * Relays banner load results from the Google Mobile Ads SDK to MainActivity. It updates the
 * activity's loaded flag, then either refreshes the scene's ads or falls back to the home banner.
 */
package com.privanex.hairclipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class BannerAdListener extends AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the flag is cleared. The banner is updated only below consentMode 3. If
     * homeBanner does not exist yet, homeBannerPending is set instead of calling it.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared before updateBanner runs, so that call sees the banner as not loaded.
        activity.adViewLoaded = false;
        // At consentMode 3 or above, the banner is left as it is.
        if (activity.consentMode < 3) activity.updateBanner();
        if (activity.homeBanner != null)
            activity.homeBanner.start();
        else activity.homeBannerPending = true;
    }

    /**
     * On success the flag is set before the refresh, so refreshAdsForScene sees it.
     */
    @Override
    public void onAdLoaded() {
        activity.adViewLoaded = true;
        MainActivity.refreshAdsForScene(activity);
    }
}
