package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class AppResponseBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    AppResponseBuilder(byte b) {
        super(AppResponse.DEFAULT_INSTANCE);
    }

    public final AppResponseBuilder addCandidate(AppCandidate value) {
        copyOnWrite();
        ((AppResponse) instance).addCandidate(value);
        return this;
    }

    public final AppResponseBuilder setPayload(String value) {
        copyOnWrite();
        AppResponse message = (AppResponse) instance;
        message.bitField0_ |= 1;
        message.payload_ = value;
        return this;
    }

    public final AppResponseBuilder setPayloadName(String value) {
        copyOnWrite();
        AppResponse message = (AppResponse) instance;
        message.bitField0_ |= 2;
        message.payloadName_ = value;
        return this;
    }

    public final AppResponseBuilder setSource(String value) {
        copyOnWrite();
        AppResponse message = (AppResponse) instance;
        message.bitField0_ |= 4;
        message.source_ = value;
        return this;
    }

    @Override
    public final AppResponse build() {
        return (AppResponse) super.build();
    }
}
