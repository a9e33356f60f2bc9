package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class RequestInfoBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    RequestInfoBuilder(byte b) {
        super(RequestInfo.DEFAULT_INSTANCE);
    }

    public final RequestInfoBuilder setClientInfo(Payload value) {
        copyOnWrite();
        RequestInfo message = (RequestInfo) instance;
        message.bitField0_ |= 1;
        message.clientInfo_ = value;
        return this;
    }

    public final Payload getClientInfo() {
        return ((RequestInfo) instance).getClientInfo();
    }

    @Override
    public final RequestInfo build() {
        return (RequestInfo) super.build();
    }
}
