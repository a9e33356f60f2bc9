package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class ImpressionDataBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    ImpressionDataBuilder(byte b) {
        super(ImpressionData.DEFAULT_INSTANCE);
    }

    public final ImpressionDataBuilder setState(String value) {
        copyOnWrite();
        ImpressionData message = (ImpressionData) instance;
        message.bitField0_ |= 1;
        message.state_ = value;
        return this;
    }

    public final ImpressionDataBuilder addEntry(ImpressionEntry value) {
        copyOnWrite();
        ((ImpressionData) instance).addEntry(value);
        return this;
    }

    @Override
    public final ImpressionData build() {
        return (ImpressionData) super.build();
    }
}
