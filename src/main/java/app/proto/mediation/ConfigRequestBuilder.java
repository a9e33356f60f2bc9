/*
 * Builds ConfigRequest by writing its package-visible fields after copyOnWrite, which gives the
 * builder its own instance so messages already built from it keep their values; setRequest and
 * setToken also raise presence bits 1 and 2.
 */
package app.proto.mediation;

import app.proto.ads.AdRequestInfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigRequestBuilder extends GeneratedMessageLite.Builder<ConfigRequest, ConfigRequestBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    ConfigRequestBuilder(byte b) {
        super(ConfigRequest.DEFAULT_INSTANCE);
    }

    /** The server client's request info, built as it is now. */
    public final ConfigRequestBuilder setRequestInfo(GeneratedMessageLite.Builder requestInfo) {
        copyOnWrite();
        // Field 1 takes no presence bit: being non-null is what makes getSerializedSize and
        // writeTo include it.
        instance.requestInfo_ = requestInfo.build();
        return this;
    }

    public final ConfigRequestBuilder setRequest(AdRequestInfo request) {
        copyOnWrite();
        ConfigRequest configRequest = instance;
        configRequest.bitField0_ |= 1;
        // The request is stored as given; getRequest only substitutes the default instance when it
        // is null.
        configRequest.request_ = request;
        return this;
    }

    public final ConfigRequestBuilder setToken(String token) {
        copyOnWrite();
        ConfigRequest configRequest = instance;
        configRequest.bitField0_ |= 2;
        configRequest.token_ = token;
        return this;
    }
}
