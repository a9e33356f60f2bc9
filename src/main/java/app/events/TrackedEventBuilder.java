package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class TrackedEventBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    TrackedEventBuilder(byte b) {
        super(TrackedEvent.DEFAULT_INSTANCE);
    }

    public final TrackedEventBuilder setKey(String value) {
        copyOnWrite();
        TrackedEvent message = (TrackedEvent) instance;
        message.bitField0_ |= 1;
        message.key_ = value;
        return this;
    }

    public final TrackedEventBuilder setPayload(String value) {
        copyOnWrite();
        TrackedEvent message = (TrackedEvent) instance;
        message.bitField0_ |= 2;
        message.payload_ = value;
        return this;
    }

    @Override
    public final TrackedEvent build() {
        return (TrackedEvent) super.build();
    }
}
