// Stand-in for the AdMob SDK's (Google Mobile Ads) interstitial ad: a closable placeholder.
package com.google.android.gms.ads.interstitial;

import adstub.StubSettings;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers later on the main looper with an ad, or with a no-fill error. */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        // Context and request are ignored in this stub, so fill depends only on
        // StubSettings.noFill; the Google Mobile Ads SDK sends the request to its ad server.
        StubSettings.post(() -> {
            if (StubSettings.noFill) loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            else loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
        });
    }

    /** Sets the callback for showing and closing. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad once: shown callback, then dismissed when the player closes it. */
    public void show(final Activity activity) {
        StubSettings.post(() -> {
            if (shown) {
                if (callback != null)
                    callback.onAdFailedToShowFullScreenContent(new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED, "The ad has already been shown."));
                return;
            }
            shown = true;
            StubSettings.showPlaceholder(activity, "AdMob interstitial " + adUnitId, () -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
    }
}
