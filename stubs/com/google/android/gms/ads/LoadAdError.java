// Stand-in for the AdMob SDK's (Google Mobile Ads) load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * The SDK's constructor also takes a domain, a cause and response info.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The stand-in's own: the error a load gets when no ad is available. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }
}
