/*
 * Protobuf-lite message with three optional int64 fields, session start (1), session duration (2)
 * and total active time (3), whose presence lives in bitField0_. Values are set through
 * PayloadBuilder on a copy of the shared immutable DEFAULT_INSTANCE. writeTo and getSerializedSize
 * emit only the fields whose bit is on, followed by unknown fields. The protobuf runtime reaches
 * parsing, merging, builder creation and the parser through dynamicMethod.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The session figures carried as field 1 of Event, Batch and Envelope. The bits are 1 session
 * start (field 1), 2 session duration (field 2) and 4 total active time (field 3), all int64.
 */
public final class Payload extends GeneratedMessageLite<Payload, PayloadBuilder> implements MessageLiteOrBuilder {
    /**
     * Built once, on the first GET_PARSER, under the class lock; volatile makes the finished
     * parser visible to threads that skip the lock.
     */
    private static volatile Parser PARSER;
    static final Payload DEFAULT_INSTANCE;
    /**
     * Bit 1 is sessionStart_, 2 is sessionDuration_ and 4 is totalActiveTime_; only set bits reach
     * the wire, so a set 0 differs from an unset field.
     */
    int bitField0_;
    long sessionStart_;
    long sessionDuration_;
    long totalActiveTime_;

    static {
        Payload payload = new Payload();
        DEFAULT_INSTANCE = payload;
        // Frozen up front because PayloadBuilder starts from this shared object.
        payload.makeImmutable();
    }

    private Payload() {
    }

    public static Payload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; a stored size is returned without rereading the fields.
        int serializedSize = memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int i = 0;
        if ((bitField0_ & 1) == 1) {
            // One tag byte plus a varint: a duration of 1500 needs 2 varint bytes, 3 in all; a
            // negative value needs 10, 11 in all.
            i += CodedOutputStream.computeInt64Size(1, sessionStart_);
        }
        if ((bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeInt64Size(2, sessionDuration_);
        }
        if ((bitField0_ & 4) == 4) {
            i += CodedOutputStream.computeInt64Size(3, totalActiveTime_);
        }
        // Unknown fields kept from parsing are counted too, matching what writeTo emits.
        int computeSize = unknownFields.getSerializedSize() + i;
        memoizedSerializedSize = computeSize;
        return computeSize;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((bitField0_ & 1) == 1) {
            codedOutputStream.writeInt64(1, sessionStart_);
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeInt64(2, sessionDuration_);
        }
        if ((bitField0_ & 4) == 4) {
            codedOutputStream.writeInt64(3, totalActiveTime_);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Loop flag for MERGE_FROM_STREAM; no other case reads it.
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Payload();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new PayloadBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) obj;
                Payload payload = (Payload) obj2;
                // Presence is tested on the bits directly; the visitor gets both sides' presence
                // and values and returns the value to keep.
                sessionStart_ = visitor.visitLong((bitField0_ & 1) == 1, sessionStart_, (payload.bitField0_ & 1) == 1, payload.sessionStart_);
                sessionDuration_ = visitor.visitLong((bitField0_ & 2) == 2, sessionDuration_, (payload.bitField0_ & 2) == 2, payload.sessionDuration_);
                totalActiveTime_ = visitor.visitLong((bitField0_ & 4) == 4, totalActiveTime_, (payload.bitField0_ & 4) == 4, payload.totalActiveTime_);
                // Only a merge takes on the other side's presence bits; other visitors leave
                // bitField0_ unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= payload.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream dataReader = (CodedInputStream) obj;
                // Reads tag by tag until the input ends; a field seen twice keeps its last value.
                while (!z) {
                    try {
                        // 8, 16 and 24 are fields 1 to 3 as varints; a tag of 0 ends the input.
                        int readTag = dataReader.readTag();
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 8) {
                            bitField0_ |= 1;
                            sessionStart_ = dataReader.readInt64();
                        } else if (readTag == 16) {
                            bitField0_ |= 2;
                            sessionDuration_ = dataReader.readInt64();
                        } else if (readTag == 24) {
                            bitField0_ |= 4;
                            totalActiveTime_ = dataReader.readInt64();
                        } else if (!parseUnknownField(readTag, dataReader)) {
                            // Reached when parseUnknownField returns false, as for an end-group
                            // tag; other unrecognised tags go into unknownFields and the loop goes
                            // on.
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        // dynamicMethod declares no checked exceptions, so the error is wrapped in
                        // a RuntimeException with the partly read message attached.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(e2.getMessage());
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // The parsed values live in this instance; the returned default carries none of
                // them.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Payload.class) {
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
