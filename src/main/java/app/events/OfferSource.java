/*
 * Lists where an interstitial or offerwall request came from, each with a fixed int code, and maps
 * a code back to its constant.
 */
package app.events;

/**
 * Where an interstitial or offerwall was asked for; its code travels in the screen's bundle
 * ("src") and in the offerwall request.
 */
public enum OfferSource {
    UNKNOWN_SOURCE(0),
    SKIPPED_INTERSTITIAL(1),
    DIRECT(2),
    USER_COMEBACK_INTERSTITIAL_EVENT(3),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(4),
    NO_PLAY_STORE(5),
    BANNER(6);

    private final int code;

    OfferSource(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    /** UNKNOWN_SOURCE for a code this side doesn't know. */
    public static OfferSource fromCode(int code) {
        // Linear scan; code 0 and any unlisted code, such as 7, both give UNKNOWN_SOURCE.
        for (OfferSource source : values()) {
            if (source.code == code) {
                return source;
            }
        }
        return UNKNOWN_SOURCE;
    }
}
