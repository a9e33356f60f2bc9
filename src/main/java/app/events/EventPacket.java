/*
 * Defines a protobuf-lite packet made of an optional nested Payload, a repeated list of
 * EventRecord messages and an optional flag. Records are added one at a time through addRecord,
 * which copies the library's shared immutable list before the first write. getClientInfo returns
 * Payload's default in place of a missing nested message. Sizing and writing emit the nested
 * message first, then every record in order, then the flag, each gated by its presence bit (1 and
 * 2).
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
 * The SDK's own diagnostic records as sent to the API server (action "log"): field 1 the client's session figures, 2 the records, 3 true when the sender wants everything queued sent now.
 */
public final class EventPacket extends GeneratedMessageLite<EventPacket, EventPacketBuilder> implements MessageLiteOrBuilder {
    /**
     * Built lazily under double-checked locking; volatile publishes the finished parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    static final EventPacket DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * Null until it is set or parsed; read it through getClientInfo rather than directly.
     */
    Payload clientInfo_;
    ProtobufList record_ = emptyProtobufList();
    /**
     * Its presence is bit 2; bit 1 belongs to clientInfo_.
     */
    boolean flushed_;

    static {
        EventPacket message = new EventPacket();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private EventPacket() {
    }

    public static EventPacketBuilder newBuilder() {
        return new EventPacketBuilder((byte) 0);
    }

    public final Payload getClientInfo() {
        // Never returns null, so callers need no null check; bit 1 of bitField0_ tells an absent
        // message from a default one.
        return clientInfo_ == null ? Payload.getDefaultInstance() : clientInfo_;
    }

    public final int getRecordCount() {
        return record_.size();
    }

    public final EventRecord getRecord(int index) {
        // index must lie in 0 to getRecordCount()-1; otherwise the list throws
        // IndexOutOfBoundsException.
        return (EventRecord) record_.get(index);
    }

    final void addRecord(EventRecord value) {
        // The default list is immutable, so the first add replaces it with a mutable copy.
        if (!record_.isModifiable()) {
            record_ = mutableCopy(record_);
        }
        record_.add(value);
    }

    public final boolean hasFlushed() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean getFlushed() {
        return flushed_;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // The nested message costs its tag, a length prefix and its own serialized size.
            size += CodedOutputStream.computeMessageSize(1, getClientInfo());
        }
        for (Object value : record_) {
            size += CodedOutputStream.computeMessageSize(2, (EventRecord) value);
        }
        if ((bitField0_ & 2) == 2) {
            // The flag always takes two bytes: one for tag 24 and one for the value.
            size += CodedOutputStream.computeBoolSize(3, flushed_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            // Same order and conditions as getSerializedSize, so the bytes written match the size
            // it reported.
            output.writeMessage(1, getClientInfo());
        }
        for (Object value : record_) {
            output.writeMessage(2, (EventRecord) value);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeBool(3, flushed_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventPacket();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes only the record list; clientInfo_ is a separate message with its own
                // state.
                record_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new EventPacketBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EventPacket other = (EventPacket) arg1;
                // During a merge, if both sides hold a nested message the two are merged; if only
                // the other side holds one, its message is taken.
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
                record_ = visitor.visitList(record_, other.record_);
                flushed_ = visitor.visitBoolean(hasFlushed(), flushed_, other.hasFlushed(), other.flushed_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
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
                        } else if (tag == 10) {
                            // A second occurrence merges into the first.
                            Payload read = (Payload) input.readMessage(Payload.parser(), registry);
                            // Bit 1 shows whether an earlier occurrence was read, and it guards
                            // the toBuilder call against a null clientInfo_.
                            clientInfo_ = (bitField0_ & 1) == 1 ? clientInfo_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            // Tag 18 is field 2, length-delimited; each occurrence appends one
                            // record in wire order.
                            addRecord((EventRecord) input.readMessage(EventRecord.parser(), registry));
                        } else if (tag == 24) {
                            // Tag 24 is field 3 as a varint.
                            flushed_ = input.readBool();
                            bitField0_ |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message, then wraps the exception unchecked because
                        // dynamicMethod declares no checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The fields were filled in place on this instance; the returned value is not the
                // parsed result.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // Any non-null answer reports the message as initialized.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (EventPacket.class) {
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
