package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeBuilder extends GeneratedMessageLite.Builder<Envelope, EnvelopeBuilder> implements MessageLiteOrBuilder {
    /**
     * Constructs the builder on the Envelope default instance.
     */
    private EnvelopeBuilder() {
        super(Envelope.DEFAULT_INSTANCE);
    }

    /**
     * The byte parameter only selects this constructor; its value is unused.
     */
    EnvelopeBuilder(byte b) {
        this();
    }

    /**
     * Sets the payload item of the envelope.
     * @param item the payload to encapsulate
     * @return this builder for chaining
     */
    public final EnvelopeBuilder setItem(Payload item) {
        copyOnWrite();
        // Envelope.setItem throws on a null item before the envelope changes.
        Envelope.setItem(instance, item);
        return this;
    }

}
