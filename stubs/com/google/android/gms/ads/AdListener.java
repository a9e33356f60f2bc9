// Stand-in for the AdMob SDK's (Google Mobile Ads) ad listener, which the game's banner listener extends.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click, open, close and impression callbacks.
 */
public abstract class AdListener {
    /** The banner failed to load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The banner loaded. */
    public void onAdLoaded() {
    }
}
