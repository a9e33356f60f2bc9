package app.proto.mediation;

import com.google.protobuf.ByteString;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class MediationAdBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    MediationAdBuilder(byte b) {
        super(MediationAd.DEFAULT_INSTANCE);
    }

    public final MediationAdBuilder setNetwork(AdNetwork network) {
        copyOnWrite();
        MediationAd ad = (MediationAd) instance;
        ad.bitField0_ |= 1;
        ad.network_ = network.getNumber();
        return this;
    }

    public final MediationAdBuilder setPrimaryId(String id) {
        copyOnWrite();
        MediationAd ad = (MediationAd) instance;
        ad.bitField0_ |= 2;
        ad.primaryId_ = id;
        return this;
    }

    public final MediationAdBuilder setSecondaryId(String id) {
        copyOnWrite();
        MediationAd ad = (MediationAd) instance;
        ad.bitField0_ |= 4;
        ad.secondaryId_ = id;
        return this;
    }

    public final MediationAdBuilder setIdentifier(ByteString identifier) {
        copyOnWrite();
        MediationAd ad = (MediationAd) instance;
        ad.bitField0_ |= 8;
        ad.identifier_ = identifier;
        return this;
    }
}
