/*
 * Builds EventResultEntry: each setter calls copyOnWrite so entries built earlier keep their
 * values, then stores the field and raises its presence bit, 1 for the identifier and 2 for the
 * result.
 */
package app.proto.mediation;

import com.google.protobuf.ByteString;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventResultEntryBuilder extends GeneratedMessageLite.Builder<EventResultEntry, EventResultEntryBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    EventResultEntryBuilder(byte b) {
        super(EventResultEntry.DEFAULT_INSTANCE);
    }

    public final EventResultEntryBuilder setIdentifier(ByteString identifier) {
        copyOnWrite();
        EventResultEntry entry = instance;
        entry.bitField0_ |= 1;
        entry.identifier_ = identifier;
        return this;
    }

    public final EventResultEntryBuilder setResult(EventResult result) {
        copyOnWrite();
        EventResultEntry entry = instance;
        entry.bitField0_ |= 2;
        // Only the number is stored, so a null result throws from getNumber after the copy was
        // made.
        entry.result_ = result.getNumber();
        return this;
    }
}
