package app.events;

import com.google.protobuf.Internal.EnumLite;

/**
 * Codes start at 1 and equal ordinal() plus one only in this order.
 */
public enum ReferrerStatus implements EnumLite {
    REFERRER_DEP_NOT_PRESENT(1),

    REFERRER_DEP_PRESENT(2),

    PRECONDITION(3),

    PACKAGE_MANAGER_FAILURE(4),

    EXPERIMENT_REPORT(5),
    ;

    private final int code;

    ReferrerStatus(int value) {
        this.code = value;
    }

    // this code provides the unique identifier number within the enum.
    public final int getNumber() {
        return code;
    }
}
