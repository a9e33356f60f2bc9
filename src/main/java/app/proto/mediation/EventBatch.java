/*
 * Holds and serializes the "stat" request: a request info message and a repeated list of
 * MediationEvent. EventBatchBuilder adds events one by one through addEvent, which copies the list
 * on the first write after the message was made immutable. Serialization writes field 1 when
 * non-null, then one field-2 record per event in list order, then unknown fields. Parsing appends
 * each field-2 record in arrival order and leaves field 1 and anything else among the unknown
 * fields.
 */
package app.proto.mediation;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The "stat" request: field 1 the client's request info, kept as ConfigRequest keeps it; field 2
 * the events, at most 32 a batch.
 */
public final class EventBatch extends GeneratedMessageLite<EventBatch, EventBatchBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final EventBatch DEFAULT_INSTANCE;
    GeneratedMessageLite requestInfo_;
    /**
     * Starts as the shared empty list, which can't be modified; addEvent copies it before the
     * first add.
     */
    ProtobufList events_ = emptyProtobufList();

    static {
        EventBatch batch = new EventBatch();
        DEFAULT_INSTANCE = batch;
        batch.makeImmutable();
    }

    private EventBatch() {
    }

    public static EventBatchBuilder newBuilder() {
        return new EventBatchBuilder((byte) 0);
    }

    /** For the builder: the list is copied first once the message was made immutable. */
    final void addEvent(MediationEvent event) {
        if (!events_.isModifiable()) {
            // mutableCopy gives a modifiable list with the same events, so the frozen list, which
            // other messages may share, is left as it is.
            events_ = mutableCopy(events_);
        }
        events_.add(event);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (requestInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(1, requestInfo_);
        }
        // Each event is its own field-2 record of tag, length and body, so 3 events of 20 bytes
        // each add 3 × 22 = 66 bytes.
        for (Object event : events_) {
            size += CodedOutputStream.computeMessageSize(2, (MediationEvent) event);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (requestInfo_ != null) {
            output.writeMessage(1, requestInfo_);
        }
        for (Object event : events_) {
            output.writeMessage(2, (MediationEvent) event);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventBatch();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list, so a later addEvent on this instance copies it instead of
                // changing it.
                events_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new EventBatchBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EventBatch other = (EventBatch) arg1;
                requestInfo_ = visitor.visitMessage(requestInfo_, other.requestInfo_);
                // Under MergeFromVisitor the other batch's events are appended after these; there
                // are no presence bits to merge.
                events_ = visitor.visitList(events_, other.events_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 18) {
                            // Tag 18 is field 2 length-delimited; each record becomes one more
                            // event, so wire order is kept.
                            addEvent((MediationEvent) input.readMessage(MediationEvent.parser(), registry));
                        } else if (!parseUnknownField(tag, input)) {
                            // Anything else, field 1 included, is kept as an unknown field; false
                            // means an end-group tag and ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial batch, holding the events read so far, is attached before
                        // wrapping in an unchecked exception.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created once and shared; the volatile field plus the lock make the first
                // creation happen only once across threads.
                if (PARSER == null) {
                    synchronized (EventBatch.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
