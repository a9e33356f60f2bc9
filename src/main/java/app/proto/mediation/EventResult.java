/*
 * Lists the outcomes recorded for one network in a mediation event, with wire numbers 1 to 6;
 * forNumber returns null for other numbers, which EventResultEntry uses to keep such values as
 * unknown fields.
 */
package app.proto.mediation;

import com.google.protobuf.Internal.EnumLite;

/**
 * What happened to one network's ad within a mediation event (field 2 of EventResultEntry).
 */
public enum EventResult implements EnumLite {
    LOADED(1),
    SHOWN(2),
    TIMEOUT(3),
    ADAPTER_NOT_FOUND(4),
    NO_FILL(5),
    ERROR(6);

    private final int value;

    EventResult(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /** Null for a number this enum doesn't know. */
    public static EventResult forNumber(int value) {
        // Scans the six constants in order and returns the first whose number matches.
        for (EventResult result : values()) {
            if (result.value == value) {
                return result;
            }
        }
        return null;
    }
}
