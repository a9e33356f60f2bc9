/*
 * Builds an EventBatch: each call first runs copyOnWrite so batches built earlier stay unchanged,
 * then sets the request info or appends one event to the instance's list.
 */
package app.proto.mediation;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventBatchBuilder extends GeneratedMessageLite.Builder<EventBatch, EventBatchBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventBatchBuilder(byte b) {
        super(EventBatch.DEFAULT_INSTANCE);
    }

    /** The server client's request info, built as it is now. */
    public final EventBatchBuilder setRequestInfo(GeneratedMessageLite.Builder requestInfo) {
        copyOnWrite();
        instance.requestInfo_ = requestInfo.build();
        return this;
    }

    public final EventBatchBuilder addEvent(MediationEvent event) {
        copyOnWrite();
        // Delegates to EventBatch.addEvent, which copies the list if it was frozen; events keep
        // the order they were added in.
        instance.addEvent(event);
        return this;
    }
}
