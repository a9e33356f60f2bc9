/*
 * Sets an InterstitialEvent's type, segment and condition through chained calls; each runs
 * copyOnWrite, then writes the field together with its presence bit.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class InterstitialEventBuilder extends GeneratedMessageLite.Builder<InterstitialEvent, InterstitialEventBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    InterstitialEventBuilder(byte b) {
        super(InterstitialEvent.DEFAULT_INSTANCE);
    }

    public final InterstitialEventBuilder setType(InterstitialEventType value) {
        copyOnWrite();
        InterstitialEvent message = instance;
        message.bitField0_ |= 1;
        // Stores the enum's wire number, the form the message keeps and serializes; a null value
        // throws NullPointerException here.
        message.type_ = value.getNumber();
        return this;
    }

    public final InterstitialEventBuilder setSegment(String value) {
        copyOnWrite();
        InterstitialEvent message = instance;
        message.bitField0_ |= 2;
        message.segment_ = value;
        return this;
    }

    public final InterstitialEventBuilder setCondition(EventCondition value) {
        copyOnWrite();
        InterstitialEvent message = instance;
        // Bit 64 is what makes writeTo and getSerializedSize include the condition as field 7.
        message.bitField0_ |= 64;
        message.condition_ = value;
        return this;
    }

    public final InterstitialEventBuilder setCondition(EventConditionBuilder value) {
        // Builds the passed builder now, so later changes to that builder don't reach this event.
        return setCondition(value.build());
    }

    /** Merges in the defaults of the fields not set, which leaves the set ones as they are. */
    public final InterstitialEventBuilder applyDefaults() {
        mergeFrom(InterstitialEvent.DEFAULT_INSTANCE);
        return this;
    }
}
