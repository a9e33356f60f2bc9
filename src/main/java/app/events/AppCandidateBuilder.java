package app.events;

import proto.AbstractBuilder;
import proto.MessageOrBuilder;

public final class AppCandidateBuilder extends AbstractBuilder implements MessageOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    AppCandidateBuilder(byte b) {
        super(AppCandidate.DEFAULT_INSTANCE);
    }

    public final AppCandidateBuilder setName(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 1;
        message.name_ = value;
        return this;
    }

    public final AppCandidateBuilder setWeight(int value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 2;
        message.weight_ = value;
        return this;
    }

    public final AppCandidateBuilder setTitle(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 4;
        message.title_ = value;
        return this;
    }

    public final AppCandidateBuilder setDescription(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 8;
        message.description_ = value;
        return this;
    }

    public final AppCandidateBuilder setIcon(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 16;
        message.icon_ = value;
        return this;
    }

    public final AppCandidateBuilder setImage(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 32;
        message.image_ = value;
        return this;
    }

    public final AppCandidateBuilder setLandingUrl(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 64;
        message.landingUrl_ = value;
        return this;
    }

    public final AppCandidateBuilder setOfferId(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 128;
        message.offerId_ = value;
        return this;
    }

    public final AppCandidateBuilder setClickUrl(String value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 256;
        message.clickUrl_ = value;
        return this;
    }

    public final AppCandidateBuilder setTrackable(boolean value) {
        copyOnWrite();
        AppCandidate message = (AppCandidate) instance;
        message.bitField0_ |= 512;
        message.trackable_ = value;
        return this;
    }

    @Override
    public final AppCandidate build() {
        return (AppCandidate) super.build();
    }
}
