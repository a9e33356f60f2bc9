/*
 * Builder for Attribution that sets value_ and label_ on a working copy and marks each with its
 * presence bit, 2 or 4, so the field gets serialized. It starts from Attribution's default
 * instance and is created through the package-private byte constructor that dynamicMethod uses.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class AttributionBuilder extends GeneratedMessageLite.Builder<Attribution, AttributionBuilder> implements MessageLiteOrBuilder {
    private AttributionBuilder() {
        super(Attribution.DEFAULT_INSTANCE);
    }

    public final AttributionBuilder setLabel(String str) {
        copyOnWrite();
        Attribution attribution = instance;
        Objects.requireNonNull(str);
        attribution.bitField0_ |= 4;
        attribution.label_ = str;
        return this;
    }

    public final AttributionBuilder setValue(int i) {
        copyOnWrite();
        Attribution attribution = instance;
        attribution.bitField0_ |= 2;
        attribution.value_ = i;
        return this;
    }

    AttributionBuilder(byte b) {
        this();
    }
}
