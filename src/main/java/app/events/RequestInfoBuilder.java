/*
 * Builder for RequestInfo that sets the nested Payload on a copy of the shared default and reads
 * it back.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RequestInfoBuilder extends GeneratedMessageLite.Builder<RequestInfo, RequestInfoBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    RequestInfoBuilder(byte b) {
        super(RequestInfo.DEFAULT_INSTANCE);
    }

    public final RequestInfoBuilder setClientInfo(Payload value) {
        copyOnWrite();
        RequestInfo message = instance;
        message.bitField0_ |= 1;
        message.clientInfo_ = value;
        return this;
    }

    public final Payload getClientInfo() {
        // Reads the builder's current copy, so an unset field gives the empty Payload, not null.
        return instance.getClientInfo();
    }
}
