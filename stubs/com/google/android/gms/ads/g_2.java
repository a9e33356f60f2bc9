// Stand-in for the AdMob SDK's (Google Mobile Ads) request configuration builder, under the obfuscated name the game uses.
package com.google.android.gms.ads;

public final class g_2 {
    private String maxAdContentRating;
    private int tagForUnderAgeOfConsent = -1;

    /** Sets the maximum ad content rating. */
    public g_2 b(String rating) {
        maxAdContentRating = rating;
        return this;
    }

    /** Sets the under-age-of-consent tag. */
    public g_2 c(int tag) {
        tagForUnderAgeOfConsent = tag;
        return this;
    }

    /** Builds the configuration. */
    public h_2 a() {
        return new h_2(maxAdContentRating, tagForUnderAgeOfConsent);
    }
}
