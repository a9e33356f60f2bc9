/*
 * Builds OfferRequest messages: each setter copies the message on the first change, turns on that
 * field's presence bit and stores the value, returning the builder for chaining.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OfferRequestBuilder extends GeneratedMessageLite.Builder<OfferRequest, OfferRequestBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    OfferRequestBuilder(byte b) {
        super(OfferRequest.DEFAULT_INSTANCE);
    }

    public final OfferRequestBuilder setOrientation(int value) {
        copyOnWrite();
        OfferRequest message = instance;
        message.bitField0_ |= 1;
        message.orientation_ = value;
        return this;
    }

    public final OfferRequestBuilder setSource(OfferSource source) {
        // Stores the enum's wire code, so BANNER becomes 6; a null source fails with a
        // NullPointerException before anything is changed.
        return setSource(source.getCode());
    }

    public final OfferRequestBuilder setSource(int value) {
        // copyOnWrite keeps OfferRequest.DEFAULT_INSTANCE, which the builder starts from,
        // unchanged.
        copyOnWrite();
        OfferRequest message = instance;
        message.bitField0_ |= 2;
        // A code with no OfferSource constant maps to UNKNOWN_SOURCE in OfferSource.fromCode.
        message.source_ = value;
        return this;
    }

    public final OfferRequestBuilder setIntOption(int value) {
        copyOnWrite();
        OfferRequest message = instance;
        message.bitField0_ |= 4;
        message.intOption_ = value;
        return this;
    }

    public final OfferRequestBuilder setBoolOption(boolean value) {
        copyOnWrite();
        OfferRequest message = instance;
        message.bitField0_ |= 8;
        message.boolOption_ = value;
        return this;
    }

    public final OfferRequestBuilder setExtra(int value) {
        copyOnWrite();
        OfferRequest message = instance;
        message.bitField0_ |= 16;
        message.extra_ = value;
        return this;
    }

    public final OfferRequestBuilder setCategory(String value) {
        copyOnWrite();
        OfferRequest message = instance;
        message.bitField0_ |= 32;
        // Setting the empty string still marks the field present, so it is written as field 6 with
        // length 0.
        message.category_ = value;
        return this;
    }
}
