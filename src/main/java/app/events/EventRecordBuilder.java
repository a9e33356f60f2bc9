/*
 * Fills in one EventRecord through chained setters for code, timestamp, name, flags and source,
 * each returning this builder.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds an EventRecord starting from EventRecord.DEFAULT_INSTANCE. Each setter calls copyOnWrite
 * first, then hands the write to a static EventRecord method.
 */
public final class EventRecordBuilder extends GeneratedMessageLite.Builder<EventRecord, EventRecordBuilder> implements MessageLiteOrBuilder {
    private EventRecordBuilder() {
        super(EventRecord.DEFAULT_INSTANCE);
    }

    public final EventRecordBuilder setCode(int i) {
        copyOnWrite();
        // The code is stored through EventRecord.setCount, and setName below stores through
        // EventRecord.setLabel; the EventRecord side decides which fields these land in.
        EventRecord.setCount(instance, i);
        return this;
    }

    public final EventRecordBuilder setTimestampMillis(long j) {
        copyOnWrite();
        EventRecord.setTimestampMillis(instance, j);
        return this;
    }

    public final EventRecordBuilder setName(String str) {
        copyOnWrite();
        EventRecord.setLabel(instance, str);
        return this;
    }

    public final EventRecordBuilder setFlags(int i) {
        copyOnWrite();
        EventRecord.setFlags(instance, i);
        return this;
    }

    public final EventRecordBuilder setSource(String str) {
        copyOnWrite();
        EventRecord.setSource(instance, str);
        return this;
    }

    /**
     * Package-private entry point. The byte argument is ignored.
     */
    EventRecordBuilder(byte b) {
        // Reaches the private no-argument constructor, so builders can be made inside the package
        // while the type has no public constructor.
        this();
    }
}
