/*
 * Defines a protobuf-lite message with one optional int64, minDelay, whose presence is bit 1 of
 * bitField0_. Instances come from EventConditionBuilder or from parser(), which hands back the
 * parser DEFAULT_INSTANCE builds lazily. Parsing fills a new instance through the
 * MERGE_FROM_STREAM case. Sizing and writing emit the value only when its bit is set.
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
 * The condition of an automatic interstitial event: field 1 the least ms the user must have been away.
 */
public final class EventCondition extends GeneratedMessageLite<EventCondition, EventConditionBuilder> implements MessageLiteOrBuilder {
    /**
     * Built lazily under double-checked locking; volatile publishes the finished parser to other
     * threads.
     */
    private static volatile Parser PARSER;
    static final EventCondition DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * Zero when absent; hasMinDelay tells an explicit zero from a missing value.
     */
    long minDelay_;

    static {
        EventCondition message = new EventCondition();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private EventCondition() {
    }

    public static EventConditionBuilder newBuilder() {
        return new EventConditionBuilder((byte) 0);
    }

    public static EventCondition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        // getParserForType reaches the GET_PARSER case of dynamicMethod, so this returns the same
        // lazily built parser every time.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasMinDelay() {
        return (bitField0_ & 1) == 1;
    }

    public final long getMinDelay() {
        return minDelay_;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the size is first computed, and the cached total
        // is reused after that.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // Varint length depends on the value. With the one-byte tag, 0 costs 2 bytes, 300
            // costs 3, and any negative value costs 11.
            size += CodedOutputStream.computeInt64Size(1, minDelay_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Same condition as getSerializedSize, so the bytes written match the size it reported.
        if ((bitField0_ & 1) == 1) {
            output.writeInt64(1, minDelay_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EventCondition();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new EventConditionBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EventCondition other = (EventCondition) arg1;
                // During a merge, the other message's value replaces this one only if the other
                // has the field set.
                minDelay_ = visitor.visitLong(hasMinDelay(), minDelay_, other.hasMinDelay(), other.minDelay_);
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
                        } else if (tag == 8) {
                            // Tag 8 is field 1 as a varint.
                            minDelay_ = input.readInt64();
                            bitField0_ |= 1;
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
                    synchronized (EventCondition.class) {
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
