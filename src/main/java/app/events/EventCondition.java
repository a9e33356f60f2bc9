package app.events;

import proto.AbstractMessage;
import proto.DataFormatException;
import proto.DataReader;
import proto.DataWriter;
import proto.DefaultInstanceParser;
import proto.ExtensionRegistry;
import proto.MessageOrBuilder;
import proto.MethodToInvoke;
import proto.Parser;
import proto.Visitor;
import proto.Visitors;

import java.io.IOException;

/**
 * The condition of an automatic interstitial event: field 1 the least ms the user must have been away.
 */
public final class EventCondition extends AbstractMessage implements MessageOrBuilder {
    private static volatile Parser PARSER;
    static final EventCondition DEFAULT_INSTANCE;
    int bitField0_;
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
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += DataWriter.computeInt64Size(1, minDelay_);
        }
        size += unknownFields.computeSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(DataWriter output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeInt64(1, minDelay_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MESSAGE:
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
                minDelay_ = visitor.visitLong(hasMinDelay(), minDelay_, other.hasMinDelay(), other.minDelay_);
                if (visitor == Visitors.DEFAULT) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_INPUT:
                DataReader input = (DataReader) arg0;
                ExtensionRegistry registry = (ExtensionRegistry) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            minDelay_ = input.readInt64();
                            bitField0_ |= 1;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (DataFormatException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        DataFormatException ex = new DataFormatException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (EventCondition.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
