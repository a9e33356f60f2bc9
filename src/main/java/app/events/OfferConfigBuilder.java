/*
 * Builds OfferConfig messages; each setter marks the field's presence bit and stores the value in
 * the builder's own copy.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OfferConfigBuilder extends GeneratedMessageLite.Builder<OfferConfig, OfferConfigBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    OfferConfigBuilder(byte b) {
        super(OfferConfig.DEFAULT_INSTANCE);
    }

    public final OfferConfigBuilder setMinimumInterval(long value) {
        // Copies the message before the first change, so the shared immutable DEFAULT_INSTANCE is
        // not written to.
        copyOnWrite();
        OfferConfig message = instance;
        message.bitField0_ |= 1;
        message.minimumInterval_ = value;
        return this;
    }

    public final OfferConfigBuilder setSamplingRate(double value) {
        copyOnWrite();
        OfferConfig message = instance;
        message.bitField0_ |= 2;
        message.samplingRate_ = value;
        return this;
    }
}
