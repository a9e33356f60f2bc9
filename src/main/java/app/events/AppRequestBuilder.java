/*
 * Builds AppRequest values. Each setter first calls copyOnWrite, so neither the shared default nor
 * a message already built is ever changed, and then writes the field and sets its presence bit.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppRequestBuilder extends GeneratedMessageLite.Builder<AppRequest, AppRequestBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    AppRequestBuilder(byte b) {
        super(AppRequest.DEFAULT_INSTANCE);
    }

    /**
     * value must not be null, because its number is read directly.
     */
    public final AppRequestBuilder setKind(AdType value) {
        copyOnWrite();
        AppRequest message = instance;
        message.bitField0_ |= 1;
        message.kind_ = value.getNumber();
        return this;
    }

    public final AppRequestBuilder setSlot(int value) {
        copyOnWrite();
        AppRequest message = instance;
        message.bitField0_ |= 2;
        message.slot_ = value;
        return this;
    }

    public final AppRequestBuilder setName(String value) {
        copyOnWrite();
        AppRequest message = instance;
        message.bitField0_ |= 4;
        message.name_ = value;
        return this;
    }
}
