package com.privanex.hairclipper;

class InterstitialAdListener extends q0.b_2 {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the flag is cleared. The banner is updated only below consentMode 3. If
     * hairClipper does not exist yet, autoStartGame is set instead of calling it.
     */
    @Override
    public void f(q0.i_2 loadAdError) {
        activity.adViewEnabled = false;
        if (activity.consentMode < 3) activity.updateBanner();
        if (activity.hairClipper != null)
            activity.hairClipper.Y();
        else activity.autoStartGame = true;
    }

    /**
     * On success the flag is set before the refresh, so refreshAdsForScene sees it.
     */
    @Override
    public void h() {
        activity.adViewEnabled = true;
        MainActivity.refreshAdsForScene(activity);
    }
}
