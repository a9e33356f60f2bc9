package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventBatch extends GeneratedMessageLite.Builder<EventPacket, EventBatch> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventBatch(byte b) {
        super(EventPacket.DEFAULT_INSTANCE);
    }

    public final EventBatch setClientInfo(Payload value) {
        copyOnWrite();
        EventPacket message = (EventPacket) instance;
        message.bitField0_ |= 1;
        message.clientInfo_ = value;
        return this;
    }

    public final EventBatch add(EventRecord value) {
        copyOnWrite();
        ((EventPacket) instance).addRecord(value);
        return this;
    }

    public final EventBatch setFlushed(boolean value) {
        copyOnWrite();
        EventPacket message = (EventPacket) instance;
        message.bitField0_ |= 2;
        message.flushed_ = value;
        return this;
    }
}
