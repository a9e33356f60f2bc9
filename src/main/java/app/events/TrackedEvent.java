/*
 * A protobuf-lite message with two optional string fields, key (field 1) and payload (field 2),
 * whose presence is tracked in bitField0_. It serializes by hand through getSerializedSize and
 * writeTo, and dynamicMethod answers the library's requests: creating instances, merging through a
 * visitor, parsing from a stream and handing out a shared parser. Only the bits decide what is
 * written, so a field whose bit is clear is left out even if its string is non-empty.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * An app event the SDK keeps and reports: its key and payload.
 */
public final class TrackedEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created on first GET_PARSER; volatile so the double-checked lock below never hands out a
     * half-built parser.
     */
    private static volatile Parser PARSER;
    static final TrackedEvent DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 means key is set, 2 means payload is set.
     */
    int bitField0_;
    String key_ = "";
    String payload_ = "";

    static {
        // The default instance is frozen at class load and shared by GET_DEFAULT_INSTANCE, the
        // parser and the stream merge's return value.
        TrackedEvent message = new TrackedEvent();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private TrackedEvent() {
    }

    public final boolean hasKey() {
        return (bitField0_ & 1) == 1;
    }

    public final String getKey() {
        return key_;
    }

    public final boolean hasPayload() {
        return (bitField0_ & 2) == 2;
    }

    public final String getPayload() {
        return payload_;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; the size is cached because the fields are expected not to
        // change after the message is frozen.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A field counts only when its bit is set, so a key explicitly set to "" is still written
        // while an unset one is not.
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, key_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, payload_);
        }
        // Fields read but not recognised are carried along and counted, so the message
        // re-serializes to the same bytes.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeString(1, key_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(2, payload_);
        }
        // Known fields come first in field order, and preserved unknown fields follow them.
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackedEvent();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                TrackedEvent other = (TrackedEvent) arg1;
                key_ = visitor.visitString(hasKey(), key_, other.hasKey(), other.key_);
                payload_ = visitor.visitString(hasPayload(), payload_, other.hasPayload(), other.payload_);
                // Only a merge ORs in the other message's bits; with any other visitor this
                // message's presence bits are left as they were.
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
                        // Tags are (field << 3) | wire type: 10 is field 1 and 18 is field 2, both
                        // length-delimited, and 0 marks the end of the input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            key_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            payload_ = input.readString();
                            bitField0_ |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, which is wrapped
                        // because dynamicMethod cannot throw checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A plain I/O failure is turned into the protobuf exception type so
                        // callers see a single kind of parse error.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The parsed data lives in this instance; the returned value is not the result.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; with no required fields
                // this always holds.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TrackedEvent.class) {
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
