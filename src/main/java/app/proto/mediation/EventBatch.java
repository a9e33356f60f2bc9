package app.proto.mediation;

import proto.AbstractMessage;
import proto.DataFormatException;
import proto.DataReader;
import proto.DataWriter;
import proto.DefaultInstanceParser;
import proto.ExtensionRegistry;
import proto.ItemList;
import proto.MessageOrBuilder;
import proto.MethodToInvoke;
import proto.Parser;
import proto.Visitor;

import java.io.IOException;

/**
 * The "stat" request: field 1 the client's request info, kept as ConfigRequest keeps it; field 2
 * the events, at most 32 a batch.
 */
public final class EventBatch extends AbstractMessage implements MessageOrBuilder {
    private static volatile Parser PARSER;
    static final EventBatch DEFAULT_INSTANCE;
    AbstractMessage requestInfo_;
    ItemList events_ = emptyItemList();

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
        if (!events_.isMutable()) {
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
            size += DataWriter.computeMessageSize(1, requestInfo_);
        }
        for (Object event : events_) {
            size += DataWriter.computeMessageSize(2, (MediationEvent) event);
        }
        size += unknownFields.computeSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(DataWriter output) throws IOException {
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
            case NEW_MESSAGE:
                return new EventBatch();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                events_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new EventBatchBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                EventBatch other = (EventBatch) arg1;
                requestInfo_ = visitor.visitMessage(requestInfo_, other.requestInfo_);
                events_ = visitor.visitList(events_, other.events_);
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
                        } else if (tag == 18) {
                            addEvent((MediationEvent) input.readMessage(MediationEvent.parser(), registry));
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
                    synchronized (EventBatch.class) {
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
