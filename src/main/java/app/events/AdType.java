/*
 * Protobuf enum of ad kinds: getNumber gives the wire value and forNumber maps it back.
 */
package app.events;

import com.google.protobuf.Internal.EnumLite;

/**
 * The kind of ad a request is for: field 1 of a mediation AdRequestInfo, and the kind in the
 * banner candidate cache key.
 */
public enum AdType implements EnumLite {
    INTERSTITIAL(1),
    BANNER(2),
    BANNER_MEDIATION(3);

    private final int value;

    AdType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /** Null for a number this enum doesn't know. */
    public static AdType forNumber(int value) {
        // Linear search over the three values: forNumber(2) returns BANNER, and 0 or 4 return
        // null.
        for (AdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
