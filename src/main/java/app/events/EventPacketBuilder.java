/*
 * Accumulates an EventPacket's client info, records and flushed flag through chained setters that
 * each return this builder. Every setter runs copyOnWrite before touching instance, so a message
 * already returned by build() is not changed by later calls.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventPacketBuilder extends GeneratedMessageLite.Builder<EventPacket, EventPacketBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventPacketBuilder(byte b) {
        super(EventPacket.DEFAULT_INSTANCE);
    }

    public final EventPacketBuilder setClientInfo(Payload value) {
        copyOnWrite();
        EventPacket message = instance;
        // Bit 1 of bitField0_ records that clientInfo was set, apart from its value; setFlushed
        // uses bit 2.
        message.bitField0_ |= 1;
        message.clientInfo_ = value;
        return this;
    }

    public final EventPacketBuilder add(EventRecord value) {
        copyOnWrite();
        instance.addRecord(value);
        return this;
    }

    public final EventPacketBuilder setFlushed(boolean value) {
        copyOnWrite();
        EventPacket message = instance;
        message.bitField0_ |= 2;
        message.flushed_ = value;
        return this;
    }
}
