/*
 * Holds one offerwall impression report as a protobuf-lite message: an optional state string and a
 * repeated list of ImpressionEntry values. parseFrom hands the bytes to the library, which fills a
 * fresh instance through the MERGE_FROM_STREAM branch of dynamicMethod. getSerializedSize and
 * writeTo emit the same fields in field-number order, with bitField0_ deciding whether state is
 * written. count, getPackageName and getLabel let a caller read entries by index without handling
 * ImpressionEntry itself.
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
 * What an offerwall page reports through setImpressionParams: field 1 its state, 2 the apps it shows.
 */
public final class ImpressionData extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock below hands
     * other threads a fully built parser.
     */
    private static volatile Parser PARSER;
    static final ImpressionData DEFAULT_INSTANCE;
    /**
     * Bit 1 means state was parsed or merged in; only then is it counted and written.
     */
    int bitField0_;
    String state_ = "";
    ProtobufList entry_ = emptyProtobufList();

    static {
        ImpressionData message = new ImpressionData();
        DEFAULT_INSTANCE = message;
        // makeImmutable runs MAKE_IMMUTABLE, which freezes entry_, so the shared default's list
        // cannot be appended to.
        message.makeImmutable();
    }

    private ImpressionData() {
    }

    public static ImpressionData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ImpressionData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final boolean hasState() {
        return (bitField0_ & 1) == 1;
    }

    public final String getState() {
        return state_;
    }

    public final int getEntryCount() {
        return entry_.size();
    }

    public final ImpressionEntry getEntry(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getEntryCount() - 1;
        // getPackageName and getLabel inherit this.
        return (ImpressionEntry) entry_.get(index);
    }

    final void addEntry(ImpressionEntry value) {
        // The list starts as the shared empty list or one frozen by makeImmutable, so the first
        // add copies it into a modifiable list and later adds go straight in.
        if (!entry_.isModifiable()) {
            entry_ = mutableCopy(entry_);
        }
        entry_.add(value);
    }

    public static ImpressionData parseFrom(java.io.InputStream input) throws IOException {
        // Reads the whole stream into memory first, so it blocks until the stream ends.
        return parseFrom(input.readAllBytes());
    }

    public final int count() {
        return getEntryCount();
    }

    public final String getPackageName(int index) {
        return getEntry(index).getPackageName();
    }

    public final String getLabel(int index) {
        return getEntry(index).getLabel();
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize stays -1 until the first call; after that the cached sum is
        // returned. Example: state "ab" with no entries gives 1 tag byte + 1 length byte + 2 = 4.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, state_);
        }
        for (Object value : entry_) {
            size += CodedOutputStream.computeMessageSize(2, (ImpressionEntry) value);
        }
        // Unknown fields kept during parsing are counted here and written by writeTo, so they
        // survive a round trip.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeString(1, state_);
        }
        for (Object value : entry_) {
            output.writeMessage(2, (ImpressionEntry) value);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImpressionData();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                entry_.makeImmutable();
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ImpressionData other = (ImpressionData) arg1;
                state_ = visitor.visitString(hasState(), state_, other.hasState(), other.state_);
                entry_ = visitor.visitList(entry_, other.entry_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only a merge ORs in other's presence bits; any other visitor leaves
                    // bitField0_ as it is.
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left three bits plus the wire type: 10
                        // is field 1 length-delimited, 18 is field 2, and 0 marks the end of
                        // input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            state_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            // Each tag 18 appends one entry, so entries keep their wire order.
                            addEntry((ImpressionEntry) input.readMessage(ImpressionEntry.parser(), registry));
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly filled message lets the caller see what was read
                        // before the failure; the RuntimeException wrapper carries it out of
                        // dynamicMethod unchecked.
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
                if (PARSER == null) {
                    synchronized (ImpressionData.class) {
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
