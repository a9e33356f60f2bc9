package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class ImpressionEntryBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    ImpressionEntryBuilder(byte b) {
        super(ImpressionEntry.DEFAULT_INSTANCE);
    }

    public final ImpressionEntryBuilder setPackageName(String value) {
        copyOnWrite();
        ImpressionEntry message = (ImpressionEntry) instance;
        message.bitField0_ |= 1;
        message.packageName_ = value;
        return this;
    }

    public final ImpressionEntryBuilder setLabel(String value) {
        copyOnWrite();
        ImpressionEntry message = (ImpressionEntry) instance;
        message.bitField0_ |= 2;
        message.label_ = value;
        return this;
    }

    @Override
    public final ImpressionEntry build() {
        return (ImpressionEntry) super.build();
    }
}
