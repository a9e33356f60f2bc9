package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class InterstitialEventListBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    InterstitialEventListBuilder(byte b) {
        super(InterstitialEventList.DEFAULT_INSTANCE);
    }

    public final InterstitialEventListBuilder addEvents(InterstitialEvent value) {
        copyOnWrite();
        ((InterstitialEventList) instance).addEvents(value);
        return this;
    }

    @Override
    public final InterstitialEventList build() {
        return (InterstitialEventList) super.build();
    }
}
