/*
 * Wraps a repeated list of InterstitialEvent messages as field 1, parsed from bytes through
 * parseFrom and serialized back in list order. Parsing runs MERGE_FROM_STREAM, which appends one
 * event per tag after parsing it with InterstitialEvent.parser(); getEventsList exposes the result
 * read-only. The list starts as the library's shared empty list and is copied into a modifiable
 * one on the first append.
 */
package app.events;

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
 * The list of automatic interstitial events, sent URL-safe Base64 in the setting "actintevts".
 */
public final class InterstitialEventList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final InterstitialEventList DEFAULT_INSTANCE;
    /**
     * Frozen by makeImmutable on the default instance, which is why addEvents copies before
     * appending.
     */
    ProtobufList events_ = emptyProtobufList();

    static {
        InterstitialEventList message = new InterstitialEventList();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private InterstitialEventList() {
    }

    /**
     * Expects the raw message bytes; Base64 text from the setting must be decoded first.
     */
    public static InterstitialEventList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (InterstitialEventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    final void addEvents(InterstitialEvent value) {
        if (!events_.isModifiable()) {
            events_ = mutableCopy(events_);
        }
        events_.add(value);
    }

    public final java.util.List<InterstitialEvent> getEventsList() {
        // A read-only view, not a copy; calls that modify it throw UnsupportedOperationException.
        return java.util.Collections.unmodifiableList((java.util.List) events_);
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call. Example: one event with only type number 2 set is 2 bytes,
        // so it costs 1 tag + 1 length + 2 = 4 here.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Object value : events_) {
            size += CodedOutputStream.computeMessageSize(1, (InterstitialEvent) value);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (Object value : events_) {
            output.writeMessage(1, (InterstitialEvent) value);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InterstitialEventList();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                events_.makeImmutable();
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                InterstitialEventList other = (InterstitialEventList) arg1;
                // On a merge other's events are appended after these; there are no presence bits
                // to combine.
                events_ = visitor.visitList(events_, other.events_);

                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 length-delimited, one event each time; tag 0 marks the
                        // end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            addEvents((InterstitialEvent) input.readMessage(InterstitialEvent.parser(), registry));
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled list is attached so the caller can see events read
                        // before the failure.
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
                // Double-checked locking: the volatile PARSER is read without the lock and checked
                // again inside, so only one parser is created.
                if (PARSER == null) {
                    synchronized (InterstitialEventList.class) {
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
