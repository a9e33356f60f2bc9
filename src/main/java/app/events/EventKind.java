/*
 * Event kinds with fixed wire numbers from 3 to 10. getNumber returns the stored number, not the
 * ordinal, so CLICK is 3 even though its ordinal is 0.
 */
package app.events;

import com.google.protobuf.Internal.EnumLite;

/**
 * The kind of an Event (field 4). The numbers are the ones Event's parser accepts.
 */
public enum EventKind implements EnumLite {
    CLICK(3),

    INSTALL(4),

    UNINSTALL(5),

    FINAL_CHECK(6),

    INVALID_URL(7),

    INTERNAL_LOG(8),

    CANCELED_CLICK(9),

    VALID_URL(10),
    ;

    private final int value;

    EventKind(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
