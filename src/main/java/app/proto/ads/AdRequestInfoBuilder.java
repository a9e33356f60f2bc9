/*
 * Fills an AdRequestInfo through GeneratedMessageLite.Builder: each setter first calls copyOnWrite
 * so messages already built keep their values, then writes the field directly and raises its
 * presence bit, 1 for the ad type and 2 for the settings.
 */
package app.proto.ads;

import app.events.AdType;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdRequestInfoBuilder extends GeneratedMessageLite.Builder<AdRequestInfo, AdRequestInfoBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    AdRequestInfoBuilder(byte b) {
        super(AdRequestInfo.DEFAULT_INSTANCE);
    }

    /**
     * Only the enum's wire number is stored, so a null adType throws from getNumber after the copy
     * was made.
     */
    public final AdRequestInfoBuilder setAdType(AdType adType) {
        copyOnWrite();
        AdRequestInfo info = instance;
        info.bitField0_ |= 1;
        info.adType_ = adType.getNumber();
        return this;
    }

    public final AdRequestInfoBuilder setSettings(int settings) {
        copyOnWrite();
        AdRequestInfo info = instance;
        info.bitField0_ |= 2;
        info.settings_ = settings;
        return this;
    }
}
