package app.events;

import c0.L_2;
import c0.k0_2;

public final class BatchBuilder2 extends L_2 implements k0_2 {

    private BatchBuilder2() {
        super(Batch2.DEFAULT_INSTANCE);
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    BatchBuilder2(byte b) {
        this();
    }
}
