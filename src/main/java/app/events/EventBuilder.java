/*
 * Builds Event messages one field per call. Each call copies the shared instance on its first
 * write, so neither Event.DEFAULT_INSTANCE nor an Event already built is ever changed. The writes
 * themselves, and any checks on their arguments, happen in Event's static setters. This class only
 * guarantees the order: copy first, then write.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds an Event starting from Event.DEFAULT_INSTANCE. Each setter calls copyOnWrite first, then
 * hands the write to a static Event method: the elapsed realtime goes to duration (field 6), the
 * payload string to url (field 7) and the target to referrer (field 8).
 */
public final class EventBuilder extends GeneratedMessageLite.Builder<Event, EventBuilder> implements MessageLiteOrBuilder {
    private EventBuilder() {
        super(Event.DEFAULT_INSTANCE);
    }

    public final EventBuilder setLabel(String str) {
        // copyOnWrite must come first; without it the static setter would write into the shared
        // instance.
        copyOnWrite();
        Event.setLabel(instance, str);
        return this;
    }

    public final EventBuilder setKind(EventKind kind) {
        copyOnWrite();
        Event.setKind(instance, kind);
        return this;
    }

    public final EventBuilder setElapsedRealtime(long j) {
        copyOnWrite();
        Event.setDuration(instance, j);
        return this;
    }

    public final EventBuilder setTimestamp(long j) {
        copyOnWrite();
        Event.setTimestamp(instance, j);
        return this;
    }

    public final EventBuilder setPayload(String str) {
        copyOnWrite();
        Event.setUrl(instance, str);
        return this;
    }

    public final EventBuilder setTarget(String str) {
        copyOnWrite();
        Event.setReferrer(instance, str);
        return this;
    }

    /** Sets the client's session figures (field 1). */
    public final EventBuilder setClientInfo(Payload payload) {
        copyOnWrite();
        Event.setPayload(instance, payload);
        return this;
    }

    /**
     * Sets the enabled flag (field 9), which marks a FINAL_CHECK event as final.
     */
    public final EventBuilder markFinal() {
        copyOnWrite();
        Event.setEnabled(instance);
        return this;
    }


    /**
     * Used for NEW_BUILDER in Event.dynamicMethod. The byte is ignored.
     */
    EventBuilder(byte b) {
        // Delegates to the private constructor, so both start from Event.DEFAULT_INSTANCE.
        this();
    }
}
