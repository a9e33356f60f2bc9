/*
 * Builds Wrapper messages from Wrapper's default instance; Wrapper's dynamicMethod creates it
 * through the byte constructor.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WrapperBuilder extends GeneratedMessageLite.Builder<Wrapper, WrapperBuilder> implements MessageLiteOrBuilder {
    private WrapperBuilder() {
        super(Wrapper.DEFAULT_INSTANCE);
    }

    WrapperBuilder(byte b) {
        this();
    }

}
