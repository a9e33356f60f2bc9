/*
 * Builds a RequestMessage. Each setter calls copyOnWrite, so messages already built stay
 * unchanged, then stores the value in the builder's instance and sets its presence bit (1, 2 or
 * 4). Setters return the builder, so calls chain.
 */
package app.request;

import app.events.OfferRequest;
import app.events.RequestInfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestMessageBuilder extends GeneratedMessageLite.Builder<RequestMessage, RequestMessageBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    RequestMessageBuilder(byte b) {
        super(RequestMessage.DEFAULT_INSTANCE);
    }

    public final RequestMessageBuilder setName(String value) {
        copyOnWrite();
        RequestMessage message = instance;
        message.bitField0_ |= 1;
        message.name_ = value;
        return this;
    }

    public final RequestMessageBuilder setRequestInfo(RequestInfo value) {
        copyOnWrite();
        RequestMessage message = instance;
        // A null value still sets bit 2, and the field is then written as the default RequestInfo.
        message.bitField0_ |= 2;
        message.requestInfo_ = value;
        return this;
    }

    public final RequestMessageBuilder setOffer(OfferRequest value) {
        copyOnWrite();
        RequestMessage message = instance;
        message.bitField0_ |= 4;
        message.offer_ = value;
        return this;
    }
}
