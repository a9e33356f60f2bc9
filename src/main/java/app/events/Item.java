/*
 * Defines a protobuf-lite message with two optional strings, name as field 1 and value as field 2,
 * and an optional boolean enabled as field 4. Their presence bits in bitField0 are 0x1, 0x2 and
 * 0x4. dynamicMethod serves the runtime: it creates instances and ItemBuilder builders, merges
 * through a visitor, parses tags 10, 18 and 32, and lazily builds the shared parser.
 * getSerializedSize and writeTo cover only fields whose bit is set, followed by unknown fields.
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
 * Protocol buffer definitions for item payloads.
 */
public final class Item extends GeneratedMessageLite<Item, ItemBuilder> implements MessageLiteOrBuilder {
    /**
     * Created lazily in dynamicMethod and shared; volatile for the unlocked null test there.
     */
    private static volatile Parser PARSER;

    /**
     * Frozen default instance that ItemBuilder starts from and that parser() is obtained through.
     */
    static final Item DEFAULT_INSTANCE = new Item();

    /**
     * The getters return the stored value whatever these bits say; only hasEnabled reads a bit.
     */
    private int bitField0;

    /**
     * name field
     */
    private String name = "";

    /**
     * value field
     */
    private String value = "";

    /**
     * false until set, so hasEnabled is what separates a set false from an unset field.
     */
    private boolean enabled_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Ends the parse loop on tag 0 or when parseUnknownField returns false.
        boolean done = false;
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1: // new mutable instance
                return new Item();
            case 2: // default instance
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                return null;
            case 4: // new builder
                return new ItemBuilder((byte) 0);
            case 5: // merge another item through the visitor
                Visitor visitor = (Visitor) arg0;
                Item other = (Item) arg1;
                // Both presence flags are passed so the visitor decides from presence rather than
                // from whether a string is empty.
                this.name =
                        visitor.visitString(
                                (bitField0 & 0x00000001) == 0x00000001,
                                name,
                                (other.bitField0 & 0x00000001) == 0x00000001,
                                other.name);
                this.value =
                        visitor.visitString(
                                (bitField0 & 0x00000002) == 0x00000002,
                                value,
                                (other.bitField0 & 0x00000002) == 0x00000002,
                                other.value);
                this.enabled_ =
                        visitor.visitBoolean(hasEnabled(), this.enabled_, other.hasEnabled(), other.enabled_);
                // Presence bits are OR-ed only for the MergeFromVisitor.INSTANCE visitor.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6: // parse from a stream
                CodedInputStream reader = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                {
                                    // Tag 10 is field 1 and tag 18 is field 2 (2 << 3 | 2), both
                                    // length-delimited strings; each string is read before its bit
                                    // is set.
                                    String s = reader.readString();
                                    bitField0 |= 0x00000001;
                                    name = s;
                                    break;
                                }
                            case 18:
                                {
                                    String s = reader.readString();
                                    bitField0 |= 0x00000002;
                                    value = s;
                                    break;
                                }
                            // Tag 32 is field 4 in varint form. Tag 24 (field 3) is not listed and
                            // goes to parseUnknownField like any other unlisted tag.
                            case 32:
                                {
                                    bitField0 |= 0x00000004;
                                    enabled_ = reader.readBool();
                                    break;
                                }
                            default:
                                {
                                    // Unlisted tags are kept as unknown fields and written back
                                    // after the known ones.
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // This partly filled item is attached to the exception before it is
                        // rethrown wrapped.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        // The IOException becomes an InvalidProtocolBufferException with the same message, so both catch
                        // paths throw a RuntimeException around an InvalidProtocolBufferException.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(message);
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // Leaves the switch once parsing ends, so the method returns DEFAULT_INSTANCE.
                break;
            case 7:
                break;
            case 8: // parser
                if (PARSER == null) { // double-checked locking
                    synchronized (Item.class) {
                        if (PARSER == null) {
                            // Built once from the default instance and reused by every later
                            // request.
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
     * Disallow instantiation to create default instances only
     */
    private Item() {
    }

    /**
     * Returns the parser for this message.
     */
    public static Parser parser() {
        // Returns the shared parser that dynamicMethod builds once.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final String getName() {
        // Returns the empty default when field 1 is unset, because there is no presence check
        // here.
        return name;
    }

    /**
     * Returns the value string, defaulting to empty if not set.
     */
    public final String getValue() {
        return value;
    }

    /**
     * @return whether enabled is set
     */
    public final boolean hasEnabled() {
        // Compares against 4, which equals the 0x4 mask, so only bit 0x4 decides the result.
        return (bitField0 & 0x00000004) == 4;
    }

    public final boolean getEnabled() {
        return enabled_;
    }

    @Override
    public final int getSerializedSize() {
        // A value other than -1 is a size already computed for this instance.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int result = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            result += CodedOutputStream.computeStringSize(1, getName());
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            result += CodedOutputStream.computeStringSize(2, getValue());
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            // Field 4 as a bool costs one tag byte and one value byte, 2 in all.
            result += CodedOutputStream.computeBoolSize(4, enabled_);
        }

        this.memoizedSerializedSize = result + unknownFields.getSerializedSize();
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream writer) throws IOException {
        // getSerializedSize() and writeTo() both go through getName() and getValue(), so the counted size matches the
        // strings written.
        if ((bitField0 & 0x00000001) == 0x00000001) {
            writer.writeString(1, getName());
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            writer.writeString(2, getValue());
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            // Tag 32 written here is the same tag case 6 reads back for field 4.
            writer.writeBool(4, enabled_);
        }
        unknownFields.writeTo(writer);
    }
}
