/*
 * Builder for Payload whose three setters each mark a presence bit and store a long, returning the
 * builder for chaining.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a Payload starting from Payload.DEFAULT_INSTANCE. Every setter calls copyOnWrite before
 * touching instance.
 */
public final class PayloadBuilder extends GeneratedMessageLite.Builder<Payload, PayloadBuilder> implements MessageLiteOrBuilder {
    /**
     * Private, so code outside the class reaches a builder through the package-private byte
     * constructor.
     */
    private PayloadBuilder() {
        super(Payload.DEFAULT_INSTANCE);
    }

    public final PayloadBuilder setSessionStart(long j) {
        // Copies the message before the first change, so the shared immutable DEFAULT_INSTANCE is
        // left as it is.
        copyOnWrite();
        Payload payload = instance;
        payload.bitField0_ |= 1;
        // Any long is stored; 0 with the bit on is still written as field 1.
        payload.sessionStart_ = j;
        return this;
    }

    public final PayloadBuilder setSessionDuration(long j) {
        copyOnWrite();
        Payload payload = instance;
        payload.bitField0_ |= 2;
        payload.sessionDuration_ = j;
        return this;
    }

    public final PayloadBuilder setTotalActiveTime(long j) {
        copyOnWrite();
        Payload payload = instance;
        payload.bitField0_ |= 4;
        payload.totalActiveTime_ = j;
        return this;
    }

    /**
     * Used for NEW_BUILDER in Payload.dynamicMethod. The byte is ignored.
     */
    PayloadBuilder(byte b) {
        this();
    }
}
