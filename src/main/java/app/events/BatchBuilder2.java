package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BatchBuilder2 extends GeneratedMessageLite.Builder<Batch2, BatchBuilder2> implements MessageLiteOrBuilder {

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
