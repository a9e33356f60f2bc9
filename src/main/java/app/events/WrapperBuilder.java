package app.events;

import c0.L_2;
import c0.k0_2;

public final class WrapperBuilder extends L_2 implements k0_2 {
    private WrapperBuilder() {
        super(Wrapper.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    WrapperBuilder(byte b) {
        this();
    }

}
