/*
 * Holds one displayed app as a protobuf-lite message with two optional strings, package name as
 * field 1 and label as field 2, each with a presence bit in bitField0_. ImpressionData parses each
 * of its entries through parser(), which ends in the MERGE_FROM_STREAM branch here.
 * getSerializedSize and writeTo emit only the fields whose bit is set, in field order, then any
 * kept unknown fields.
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
 * One app the offerwall page shows: its package and label.
 */
public final class ImpressionEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final ImpressionEntry DEFAULT_INSTANCE;
    /**
     * Bit 1 marks packageName and bit 2 marks label; the getters return the stored string whether
     * or not its bit is set.
     */
    int bitField0_;
    String packageName_ = "";
    String label_ = "";

    static {
        ImpressionEntry message = new ImpressionEntry();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private ImpressionEntry() {
    }

    /**
     * Returns the lazily created parser from GET_PARSER; ImpressionData passes it to readMessage
     * for every field-2 element.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasPackageName() {
        return (bitField0_ & 1) == 1;
    }

    public final String getPackageName() {
        return packageName_;
    }

    public final boolean hasLabel() {
        return (bitField0_ & 2) == 2;
    }

    public final String getLabel() {
        return label_;
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call. Example: package name "com.x" alone costs 1 tag + 1 length
        // + 5 = 7 bytes; adding label "X" adds 1 + 1 + 1, giving 10.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, packageName_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, label_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeString(1, packageName_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(2, label_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImpressionEntry();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                // Both fields are immutable strings, so there is nothing to freeze.
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ImpressionEntry other = (ImpressionEntry) arg1;
                // On a merge a field takes other's value only where other has it set; otherwise
                // this one keeps its own.
                packageName_ = visitor.visitString(hasPackageName(), packageName_, other.hasPackageName(), other.packageName_);
                label_ = visitor.visitString(hasLabel(), label_, other.hasLabel(), other.label_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Presence bits are combined only on a merge, so the merged message writes any
                    // field either side had.
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 and tag 18 field 2, both length-delimited; a field
                        // that appears twice keeps the last value read.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            packageName_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            label_ = input.readString();
                            bitField0_ |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Any other I/O failure becomes an InvalidProtocolBufferException carrying
                        // the same message, then is rethrown unchecked inside a RuntimeException.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second check inside stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ImpressionEntry.class) {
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
