// Stand-in for the AdMob SDK's (Google Mobile Ads) full-screen content callback.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked and onAdImpression callbacks.
 */
public abstract class FullScreenContentCallback {
    /** The error code of an ad shown a second time. */
    public static final int ERROR_CODE_AD_REUSED = 1;

    /** The player closed the ad. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad is showing. */
    public void onAdShowedFullScreenContent() {
    }
}
