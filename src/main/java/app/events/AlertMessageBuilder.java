package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class AlertMessageBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    AlertMessageBuilder(byte b) {
        super(AlertMessage.DEFAULT_INSTANCE);
    }

    public final AlertMessageBuilder setId(int value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 1;
        message.id_ = value;
        return this;
    }

    public final AlertMessageBuilder setTitle(String value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 2;
        message.title_ = value;
        return this;
    }

    public final AlertMessageBuilder setMessage(String value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 4;
        message.message_ = value;
        return this;
    }

    public final AlertMessageBuilder setTheme(int value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 8;
        message.theme_ = value;
        return this;
    }

    public final AlertMessageBuilder setAction(String value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 16;
        message.action_ = value;
        return this;
    }

    public final AlertMessageBuilder setNegativeButton(boolean value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 32;
        message.negativeButton_ = value;
        return this;
    }

    public final AlertMessageBuilder setNegativeText(String value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 64;
        message.negativeText_ = value;
        return this;
    }

    public final AlertMessageBuilder setPositiveText(String value) {
        copyOnWrite();
        AlertMessage message = (AlertMessage) instance;
        message.bitField0_ |= 128;
        message.positiveText_ = value;
        return this;
    }

    @Override
    public final AlertMessage build() {
        return (AlertMessage) super.build();
    }
}
