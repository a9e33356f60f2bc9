package app.proto.mediation;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class EventBatchBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventBatchBuilder(byte b) {
        super(EventBatch.DEFAULT_INSTANCE);
    }

    /** The server client's request info, built as it is now. */
    public final EventBatchBuilder setRequestInfo(AbstractBuilder requestInfo) {
        copyOnWrite();
        ((EventBatch) instance).requestInfo_ = requestInfo.build();
        return this;
    }

    public final EventBatchBuilder addEvent(MediationEvent event) {
        copyOnWrite();
        ((EventBatch) instance).addEvent(event);
        return this;
    }
}
