package app.events;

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
 * The list of automatic interstitial events, sent URL-safe Base64 in the setting "actintevts".
 */
public final class InterstitialEventList extends AbstractMessage implements MessageOrBuilder {
    private static volatile Parser PARSER;
    static final InterstitialEventList DEFAULT_INSTANCE;
    ItemList events_ = emptyItemList();

    static {
        InterstitialEventList message = new InterstitialEventList();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private InterstitialEventList() {
    }

    public static InterstitialEventList parseFrom(byte[] data) throws DataFormatException {
        return (InterstitialEventList) AbstractMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    final void addEvents(InterstitialEvent value) {
        if (!events_.isMutable()) {
            events_ = mutableCopy(events_);
        }
        events_.add(value);
    }

    public final java.util.List<InterstitialEvent> getEventsList() {
        return java.util.Collections.unmodifiableList((java.util.List) events_);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Object value : events_) {
            size += DataWriter.computeMessageSize(1, (InterstitialEvent) value);
        }
        size += unknownFields.computeSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(DataWriter output) throws IOException {
        for (Object value : events_) {
            output.writeMessage(1, (InterstitialEvent) value);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MESSAGE:
                return new InterstitialEventList();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                events_.makeImmutable();
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                InterstitialEventList other = (InterstitialEventList) arg1;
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
                        } else if (tag == 10) {
                            addEvents((InterstitialEvent) input.readMessage(InterstitialEvent.parser(), registry));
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
                    synchronized (InterstitialEventList.class) {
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
