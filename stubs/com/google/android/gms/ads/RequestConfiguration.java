// Stand-in for the AdMob SDK's (Google Mobile Ads) request configuration and its builder.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    /** Tags requests as from a user under the age of consent. */
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;

    private final String maxAdContentRating;
    private final int tagForUnderAgeOfConsent;

    private RequestConfiguration(String maxAdContentRating, int tagForUnderAgeOfConsent) {
        this.maxAdContentRating = maxAdContentRating;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    /** -1 when not set. */
    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }

    /**
     * The SDK's builder also sets child-directed treatment and test device IDs; this one keeps
     * only the rating and the consent tag.
     */
    public static final class Builder {
        private String maxAdContentRating;
        private int tagForUnderAgeOfConsent = -1;

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating, tagForUnderAgeOfConsent);
        }
    }
}
