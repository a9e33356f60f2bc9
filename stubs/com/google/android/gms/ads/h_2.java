// Stand-in for the AdMob SDK's (Google Mobile Ads) request configuration, under the obfuscated name the game uses.
package com.google.android.gms.ads;

public final class h_2 {
    public final String maxAdContentRating;
    /** -1 when not set. */
    public final int tagForUnderAgeOfConsent;

    h_2(String maxAdContentRating, int tagForUnderAgeOfConsent) {
        this.maxAdContentRating = maxAdContentRating;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
