package app.events;

import c0.Y_2;

/**
 * Codes start at 1 and equal ordinal() plus one only in this order.
 */
public enum ReferrerStatus implements Y_2 {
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
    public final int b() {
        return code;
    }
}
