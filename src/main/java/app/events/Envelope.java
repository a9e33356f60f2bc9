/*
 * Defines a protobuf-lite message whose single optional field 1 holds a Payload, with its presence
 * kept in bit 0x1 of bitField0. The protobuf runtime drives it through dynamicMethod, which
 * creates instances and builders, merges two envelopes, parses the wire format and hands out a
 * lazily built parser. getSerializedSize and writeTo encode field 1 only when its bit is set,
 * followed by any unknown fields kept from parsing. EnvelopeBuilder changes its own copy through
 * setItem, which sets the field and its bit together.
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
import java.util.Objects;

public final class Envelope extends GeneratedMessageLite<Envelope, EnvelopeBuilder> implements MessageLiteOrBuilder {
    /**
     * Created on the first request for the parser in dynamicMethod and then shared by all
     * envelopes; volatile so the unlocked null test there sees a fully built parser.
     */
    private static volatile Parser PARSER;

    /**
     * Default instance for reuse.
     */
    static final Envelope DEFAULT_INSTANCE = new Envelope();
    /**
     * Bitmask tracking which optional fields are set in this message.
     */
    int bitField0;

    /**
     * Optional item; reads fall back to the default instance when unset.
     */
    Payload item;

    static {
        // Freezes the shared default instance once, at class load, so builders that start from it
        // must copy it before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Ends the parse loop when tag 0 is read or when parseUnknownField returns false.
        boolean done = false;
        // The runtime passes a MethodToInvoke, and its ordinal is mapped through the SwitchMaps
        // table to the case numbers below, so each label depends on that table.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1: // new mutable instance
                return new Envelope();
            case 2: // default instance
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                return null;
            case 4: // new builder
                return new EnvelopeBuilder((byte) 0);
            case 5: // merge another envelope through the visitor
                Visitor visitor = (Visitor) arg0;
                Envelope other = (Envelope) arg1;
                // Presence bits are OR-ed only for the MergeFromVisitor.INSTANCE visitor below.
                this.item = visitor.visitMessage(this.item, other.item);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6: // parse from a stream
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
                            // length-delimited embedded Payload.
                            case 10:
                                {
                                    PayloadBuilder subBuilder = null;
                                    // If field 1 was already read, the old Payload goes into a
                                    // builder and the new one is merged into it, so repeated
                                    // occurrences combine instead of the last one replacing the
                                    // rest.
                                    if ((bitField0 & 0x00000001) == 0x00000001) {
                                        subBuilder = item.toBuilder();
                                    }
                                    item = (Payload) reader.readMessage(Payload.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(item);
                                        item = subBuilder.build();
                                    }
                                    bitField0 |= 0x00000001;
                                    break;
                                }
                            default:
                                {
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both catch paths attach this partly filled envelope and rethrow it
                        // wrapped in a RuntimeException, so parsing stops at the first failed
                        // read.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(message);
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
            // After the loop, control falls through into this case, breaks, and the method returns
            // DEFAULT_INSTANCE.
            case 7:
                break;
            case 8: // parser
                // The unlocked test skips the lock once PARSER is set, and the second test under
                // the lock keeps two threads from both creating a parser.
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                {
                    throw new UnsupportedOperationException();
                }
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the size of the resulting message in bytes.
     */
    @Override
    public final int getSerializedSize() {
        // A value other than -1 is a size already computed for this instance, and it is returned
        // unchanged.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int result = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            // A set bit with a null item is sized as the default Payload, the same substitution
            // writeTo makes, so the counted bytes match the written bytes.
            result += CodedOutputStream.computeMessageSize(1, (item == null) ? Payload.getDefaultInstance() : item);
        }
        this.memoizedSerializedSize = result + unknownFields.getSerializedSize();
        return this.memoizedSerializedSize;
    }

    /**
     * Writes the set fields to the given stream.
     */
    @Override
    public final void writeTo(CodedOutputStream writer) throws IOException {
        if ((bitField0 & 0x00000001) == 0x00000001) {
            writer.writeMessage(1, (item == null) ? Payload.getDefaultInstance() : item);
        }
        unknownFields.writeTo(writer);
    }

    /**
     * Prevents direct instantiation; use builders or DEFAULT_INSTANCE.
     */
    private Envelope() {
    }

    public static EnvelopeBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    static void setItem(Envelope envelope, Payload item) {
        // A null item throws before the field or its bit changes, so this method never marks field
        // 1 present without a value.
        Objects.requireNonNull(item);
        envelope.item = item;
        envelope.bitField0 |= 0x00000001;
    }

}
