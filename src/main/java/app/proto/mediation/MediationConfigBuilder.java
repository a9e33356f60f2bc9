package app.proto.mediation;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

/** Built by the ad server stand-in and the tests. */
public final class MediationConfigBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    MediationConfigBuilder(byte b) {
        super(MediationConfig.DEFAULT_INSTANCE);
    }

    /** Adds a network with its weight. */
    public final MediationConfigBuilder addAd(MediationAd ad, float weight) {
        copyOnWrite();
        ((MediationConfig) instance).addAd(ad, weight);
        return this;
    }

    public final MediationConfigBuilder setToken(String token) {
        copyOnWrite();
        MediationConfig config = (MediationConfig) instance;
        config.bitField0_ |= 1;
        config.token_ = token;
        return this;
    }

    public final MediationConfigBuilder setTtlSeconds(int ttlSeconds) {
        copyOnWrite();
        MediationConfig config = (MediationConfig) instance;
        config.bitField0_ |= 2;
        config.ttlSeconds_ = ttlSeconds;
        return this;
    }
}
