/*
 * Holds and serializes one network's outcome inside a mediation event: an identifier copied from
 * the config's MediationAd and an EventResult number. EventResultEntryBuilder sets both with their
 * presence bits; getSerializedSize and writeTo include a field only when its bit is set, then
 * append unknown fields. When parsing, a result number EventResult doesn't know is kept among the
 * unknown fields instead of in result_, so it survives being written out again.
 */
package app.proto.mediation;

import com.google.protobuf.ByteString;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One network's result within a mediation event. Bits: 1 identifier (field 1, the bytes of the
 * config's MediationAd), 2 result (field 2, enum).
 */
public final class EventResultEntry extends GeneratedMessageLite<EventResultEntry, EventResultEntryBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final EventResultEntry DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * Written only once bit 1 is set, even when set to the empty byte string.
     */
    ByteString identifier_ = ByteString.EMPTY;
    /**
     * 1, the number of LOADED, is the value held until a result is set, parsed or merged in.
     */
    int result_ = 1;

    static {
        EventResultEntry entry = new EventResultEntry();
        DEFAULT_INSTANCE = entry;
        entry.makeImmutable();
    }

    private EventResultEntry() {
    }

    public static EventResultEntryBuilder newBuilder() {
        return new EventResultEntryBuilder((byte) 0);
    }

    /**
     * Hands out the single parser that GET_PARSER builds lazily.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, identifier_);
        }
        if ((bitField0_ & 2) == 2) {
            // computeEnumSize counts the varint of the number, and writeTo's writeInt32 gives the
            // same encoding: SHOWN takes 2 bytes, one tag byte and one value byte.
            size += CodedOutputStream.computeEnumSize(2, result_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeBytes(1, identifier_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, result_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventResultEntry();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new EventResultEntryBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EventResultEntry other = (EventResultEntry) arg1;
                // Each field is passed with both sides' presence bits, so merging takes the
                // other's value only where it is set; the bits are ORed only for MergeFromVisitor.
                identifier_ = visitor.visitByteString((bitField0_ & 1) == 1, identifier_, (other.bitField0_ & 1) == 1, other.identifier_);
                result_ = visitor.visitInt((bitField0_ & 2) == 2, result_, (other.bitField0_ & 2) == 2, other.result_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            identifier_ = input.readBytes();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            int value = input.readInt32();
                            // For an unknown number, say 9, mergeVarintField keeps field 2 = 9
                            // among the unknown fields and bit 2 stays clear, so result_ keeps its
                            // previous value and writeTo emits the 9 only through unknownFields.
                            if (EventResult.forNumber(value) == null) {
                                mergeVarintField(2, value);
                            } else {
                                bitField0_ |= 2;
                                result_ = value;
                            }
                        } else if (!parseUnknownField(tag, input)) {
                            // parseUnknownField stores any other tag; it returns false on an
                            // end-group tag, ending the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the entry as read so far, then wraps it in an unchecked
                        // exception.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other read errors become InvalidProtocolBufferException with the same
                        // message.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking over the volatile field builds one parser for all
                // threads.
                if (PARSER == null) {
                    synchronized (EventResultEntry.class) {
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
