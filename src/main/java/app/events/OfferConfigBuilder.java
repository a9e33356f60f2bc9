package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class OfferConfigBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    OfferConfigBuilder(byte b) {
        super(OfferConfig.DEFAULT_INSTANCE);
    }

    public final OfferConfigBuilder setMinimumInterval(long value) {
        copyOnWrite();
        OfferConfig message = (OfferConfig) instance;
        message.bitField0_ |= 1;
        message.minimumInterval_ = value;
        return this;
    }

    public final OfferConfigBuilder setSamplingRate(double value) {
        copyOnWrite();
        OfferConfig message = (OfferConfig) instance;
        message.bitField0_ |= 2;
        message.samplingRate_ = value;
        return this;
    }

    @Override
    public final OfferConfig build() {
        return (OfferConfig) super.build();
    }
}
