/*
 * Names, by wire number, the two app events that can lead to an automatic interstitial, and maps a
 * number back to its constant.
 */
package app.events;

import com.google.protobuf.Internal.EnumLite;

/** What happened in the app that may bring an automatic interstitial. */
public enum InterstitialEventType implements EnumLite {
    USER_COMEBACK(1),
    ACTIVITY_STARTED(2);

    private final int value;

    InterstitialEventType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /** Null for a number this side doesn't know. */
    public static InterstitialEventType forNumber(int value) {
        // Linear scan over values(); 0 or any unlisted number gives null.
        for (InterstitialEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
