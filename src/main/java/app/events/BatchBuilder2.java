package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class BatchBuilder2 extends AbstractBuilder implements MessageOrBuilder {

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
