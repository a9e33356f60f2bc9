/*
 * Builds a MediationEvent step by step. Each setter first calls copyOnWrite, so a message already
 * returned by build() is not changed; it then writes the value and its presence bit straight into
 * the wrapped instance. Getters read that same instance, so they reflect every earlier setter.
 * Setters return the builder so calls can be chained.
 */
package app.proto.mediation;

import app.proto.ads.AdRequestInfo;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The event store keeps one builder per event and changes it as the load goes on; the getters read
 * the builder's current message.
 */
public final class MediationEventBuilder extends GeneratedMessageLite.Builder<MediationEvent, MediationEventBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    MediationEventBuilder(byte b) {
        super(MediationEvent.DEFAULT_INSTANCE);
    }

    public final AdRequestInfo getRequest() {
        return instance.getRequest();
    }

    public final long getTimestamp() {
        return instance.getTimestamp();
    }

    public final int getLoadTime() {
        return instance.getLoadTime();
    }

    public final MediationEventBuilder setRequest(AdRequestInfo request) {
        // Must come before the write: it gives the builder its own instance if the current one has
        // already been built.
        copyOnWrite();
        MediationEvent event = instance;
        // Bit 1 is set even for a null request, which then reads back, and is written, as the
        // default request.
        event.bitField0_ |= 1;
        event.request_ = request;
        return this;
    }

    public final MediationEventBuilder setTimestamp(long timestamp) {
        copyOnWrite();
        MediationEvent event = instance;
        event.bitField0_ |= 2;
        event.timestamp_ = timestamp;
        return this;
    }

    public final MediationEventBuilder setExtra(String extra) {
        copyOnWrite();
        MediationEvent event = instance;
        event.bitField0_ |= 4;
        event.extra_ = extra;
        return this;
    }

    public final MediationEventBuilder setLoadTime(int loadTime) {
        copyOnWrite();
        MediationEvent event = instance;
        event.bitField0_ |= 8;
        event.loadTime_ = loadTime;
        return this;
    }

    public final MediationEventBuilder setClickDelay(int clickDelay) {
        copyOnWrite();
        MediationEvent event = instance;
        event.bitField0_ |= 16;
        event.clickDelay_ = clickDelay;
        return this;
    }

    public final MediationEventBuilder setDurationSeconds(int durationSeconds) {
        copyOnWrite();
        MediationEvent event = instance;
        event.bitField0_ |= 32;
        event.durationSeconds_ = durationSeconds;
        return this;
    }

    public final MediationEventBuilder addResult(EventResultEntryBuilder entry) {
        copyOnWrite();
        // The entry builder's current state is built and appended; the event's addResult copies
        // the list first if it is frozen.
        instance.addResult(entry.build());
        return this;
    }
}
