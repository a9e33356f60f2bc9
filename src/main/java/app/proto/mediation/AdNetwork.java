/*
 * Maps the mediation networks to wire numbers 1 to 6; forNumber turns a parsed number back into a
 * constant and gives null for any other, which MediationAd uses to decide whether its network
 * field counts as set.
 */
package app.proto.mediation;

import com.google.protobuf.Internal.EnumLite;

/**
 * The network of a MediationAd (field 1); AdapterFactory creates its adapter.
 */
public enum AdNetwork implements EnumLite {
    ADMOB(1),
    APPBRAIN(2),
    FACEBOOK(3),
    CHARTBOOST(4),
    INMOBI(5),
    MOPUB(6);

    private final int value;

    AdNetwork(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /** Null for a number this enum doesn't know. */
    public static AdNetwork forNumber(int value) {
        // A linear scan over values(), which copies the array on each call; with six constants the
        // cost stays small.
        for (AdNetwork network : values()) {
            if (network.value == value) {
                return network;
            }
        }
        return null;
    }
}
