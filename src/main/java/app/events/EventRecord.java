/*
 * Defines a protobuf-lite record with seven optional fields, numbered 1 to 7, plus codes, a
 * repeated int32 field 8. Each optional field has its own presence bit in bitField0, from 0x1 for
 * field 1 up to 0x40 for field 7. The shown setters, the parser and the merge all set a field's
 * bit together with its value. getSerializedSize and writeTo walk the same fields in field-number
 * order and include only those whose bit is set, while codes is always written unpacked, with one
 * tag per element. The protobuf runtime reaches creation, merging, parsing and the parser through
 * dynamicMethod.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

public final class EventRecord extends GeneratedMessageLite<EventRecord, EventRecordBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;

    /**
     * The shared default instance that newBuilder copies from; it is frozen in the static block
     * below.
     */
    static final EventRecord DEFAULT_INSTANCE = new EventRecord();

    /**
     * Presence bits of the optional fields.
     */
    int bitField0;

    /**
     * Field 1.
     */
    String label_ = "";

    /**
     * Field 2, an int32 under bit 0x2; holds 0 until set.
     */
    int count_;

    /**
     * Field 3, an int64 under bit 0x4.
     */
    long timestampMillis_;

    /**
     * Field 4, an int32 under bit 0x8; read through hasFlags and getFlags.
     */
    int flags_;

    /**
     * Field 5, a string under bit 0x10; it starts empty, and setSource rejects null.
     */
    String source_ = "";

    /**
     * Field 6, an int64 under bit 0x20; in this class it is filled only by parsing or merging.
     */
    private long durationMillis_;

    /**
     * Field 7, an int32 under bit 0x40; in this class it is filled only by parsing or merging.
     */
    private int priority_;

    /**
     * Field 8 has no presence bit; it starts as the shared empty list and is swapped for a mutable
     * copy before the first add during parsing.
     */
    private IntList codes_ = GeneratedMessageLite.emptyIntList();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Builders copy the default instance, so every field starts unset and codes starts empty.
     */
    public static EventRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            case 1: // new mutable instance
                return new EventRecord();
            case 2: // default instance
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                // Freezing makes the codes list read-only as well, which is why the parse cases
                // check isModifiable before adding.
                codes_.makeImmutable();
                return null;
            case 4: // new builder
                return new EventRecordBuilder((byte) 0);
            case 5: // merge another record through the visitor
                Visitor visitor = (Visitor) arg0;
                EventRecord other = (EventRecord) arg1;
                // Both presence flags are passed for each optional field, so the visitor decides
                // from presence rather than from the value, and a set 0 or empty string stays
                // distinct from an unset field.
                this.label_ =
                        visitor.visitString(
                                (bitField0 & 0x00000001) == 0x00000001,
                                label_,
                                (other.bitField0 & 0x00000001) == 0x00000001,
                                other.label_);
                this.count_ =
                        visitor.visitInt(
                                (bitField0 & 0x00000002) == 0x00000002,
                                count_,
                                (other.bitField0 & 0x00000002) == 0x00000002,
                                other.count_);
                this.timestampMillis_ =
                        visitor.visitLong(
                                (bitField0 & 0x00000004) == 0x00000004,
                                timestampMillis_,
                                (other.bitField0 & 0x00000004) == 0x00000004,
                                other.timestampMillis_);
                this.flags_ =
                        visitor.visitInt(
                                hasFlags(),
                                flags_,
                                other.hasFlags(),
                                other.flags_);
                this.source_ =
                        visitor.visitString(
                                (bitField0 & 0x00000010) == 0x00000010,
                                source_,
                                (other.bitField0 & 0x00000010) == 0x00000010,
                                other.source_);
                this.durationMillis_ =
                        visitor.visitLong(
                                (bitField0 & 0x00000020) == 0x00000020,
                                durationMillis_,
                                (other.bitField0 & 0x00000020) == 0x00000020,
                                other.durationMillis_);
                this.priority_ =
                        visitor.visitInt(
                                (bitField0 & 0x00000040) == 0x00000040,
                                priority_,
                                (other.bitField0 & 0x00000040) == 0x00000040,
                                other.priority_);
                // codes has no presence bit, so the visitor is given the two whole lists.
                this.codes_ = visitor.visitIntList(codes_, other.codes_);
                // Presence bits are OR-ed together only for the MergeFromVisitor.INSTANCE visitor; for any other
                // visitor bitField0 keeps its own value.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6: // parse from a stream
                CodedInputStream reader = (CodedInputStream) arg0;
                // The loop runs until tag 0 is read or until parseUnknownField returns false.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left by three, plus the wire type.
                            // So 10 is field 1 and 42 is field 5, both as strings, while 16, 24,
                            // 32, 48 and 56 are fields 2, 3, 4, 6 and 7 as varints.
                            case 10:
                                {
                                    // The string is read before its bit is set, so a failed read
                                    // throws with the bit unchanged.
                                    String s = reader.readString();
                                    bitField0 |= 1;
                                    this.label_ = s;
                                    break;
                                }
                            case 16:
                                {
                                    bitField0 |= 2;
                                    count_ = reader.readInt32();
                                    break;
                                }
                            case 24:
                                {
                                    bitField0 |= 4;
                                    timestampMillis_ = reader.readInt64();
                                    break;
                                }
                            case 32:
                                {
                                    bitField0 |= 8;
                                    flags_ = reader.readInt32();
                                    break;
                                }
                            case 42:
                                {
                                    String s = reader.readString();
                                    bitField0 |= 16;
                                    this.source_ = s;
                                    break;
                                }
                            case 48:
                                {
                                    bitField0 |= 32;
                                    durationMillis_ = reader.readInt64();
                                    break;
                                }
                            case 56:
                                {
                                    bitField0 |= 64;
                                    priority_ = reader.readInt32();
                                    break;
                                }
                            case 64:
                                {
                                    // Tag 64 is a single unpacked element of field 8; the list is
                                    // copied only while it is still the frozen or shared one.
                                    if (!codes_.isModifiable()) {
                                        codes_ = GeneratedMessageLite.mutableCopy(codes_);
                                    }
                                    codes_.addInt(reader.readInt32());
                                    break;
                                }
                            case 66:
                                {
                                    // packed encoding
                                    final int length = reader.readInt32();
                                    // Tag 66 is field 8 packed (8 << 3 | 2). The varint length
                                    // read above bounds a sub-range, and elements are read until
                                    // that range is used up.
                                    final int limit = reader.pushLimit(length);
                                    // The copy is skipped for an empty packed block, so a length
                                    // of 0 leaves the shared empty list untouched.
                                    if (!codes_.isModifiable() && reader.getBytesUntilLimit() > 0) {
                                        codes_ = GeneratedMessageLite.mutableCopy(codes_);
                                    }
                                    while (reader.getBytesUntilLimit() > 0) {
                                        codes_.addInt(reader.readInt32());
                                    }
                                    // Restores the outer limit so that the following tags are read
                                    // from the rest of the message.
                                    reader.popLimit(limit);
                                    break;
                                }
                            default:
                                {
                                    // Unlisted tags are kept as unknown fields and later written
                                    // back by writeTo.
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException becomes an InvalidProtocolBufferException with the same message, so both catch
                        // paths throw a RuntimeException around an InvalidProtocolBufferException that was given this record.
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
                if (PARSER == null) { // double-checked locking
                    synchronized (EventRecord.class) {
                        if (PARSER == null) {
                            // Built once from the default instance, then reused by parser() and by
                            // every later request.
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
     * Returns whether flags is set.
     * @return {@code true} if flags is set.
     */
    public final boolean hasFlags() {
        // Bit 0x8 belongs to field 4; it is set by setFlags, by parsing tag 32 and by a merge.
        return (bitField0 & 0x00000008) == 0x00000008;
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
            result += CodedOutputStream.computeStringSize(1, label_);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            result += CodedOutputStream.computeInt32Size(2, count_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            result += CodedOutputStream.computeInt64Size(3, timestampMillis_);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            result += CodedOutputStream.computeInt32Size(4, flags_);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            result += CodedOutputStream.computeStringSize(5, source_);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            result += CodedOutputStream.computeInt64Size(6, durationMillis_);
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            result += CodedOutputStream.computeInt32Size(7, priority_);
        }
        {
            // codes is sized unpacked: each element costs its varint size here plus one tag byte
            // below. For codes [5, 300] that gives 1 + 2 data bytes and 2 tag bytes, 5 in all.
            int dataSize = 0;
            for (int i = 0; i < codes_.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(codes_.getInt(i));
            }
            result += dataSize;
        }
        // Tag 64 fits in one byte, so each element adds exactly one tag byte, matching the
        // per-element writeInt32(8, ...) in writeTo; an empty list adds 0.
        result += 1 * codes_.size();
        this.memoizedSerializedSize = result + unknownFields.getSerializedSize();
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream writer) throws IOException {
        // Fields are written in field-number order and only when their bit is set;
        // getSerializedSize() must count exactly the same set.
        if ((bitField0 & 0x00000001) == 0x00000001) {
            writer.writeString(1, label_);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            writer.writeInt32(2, count_);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            writer.writeInt64(3, timestampMillis_);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            writer.writeInt32(4, flags_);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            writer.writeString(5, source_);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            writer.writeInt64(6, durationMillis_);
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            writer.writeInt32(7, priority_);
        }
        // Each code gets its own tag, so a record parsed from a packed block is written back
        // unpacked; case 6 accepts both forms.
        for (int i = 0; i < codes_.size(); i++) {
            writer.writeInt32(8, codes_.getInt(i));
        }
        // Unknown fields kept from parsing come after all known fields, as getSerializedSize
        // counts them.
        unknownFields.writeTo(writer);
    }

    private EventRecord() {
    }

    /**
     * The value is stored without any check, so any int, including 0, counts as present once this
     * runs.
     */
    static void setCount(EventRecord record, int count) {
        record.bitField0 |= 2;
        record.count_ = count;
    }

    static void setTimestampMillis(EventRecord record, long timestampMillis) {
        record.bitField0 |= 4;
        record.timestampMillis_ = timestampMillis;
    }

    static void setLabel(EventRecord record, String label) {
        // A null label throws before bit 0x1 is set, so this method never leaves the bit set with
        // a null label.
        Objects.requireNonNull(label);
        record.bitField0 |= 1;
        record.label_ = label;
    }

    static void setFlags(EventRecord record, int flags) {
        record.bitField0 |= 8;
        record.flags_ = flags;
    }

    static void setSource(EventRecord record, String source) {
        Objects.requireNonNull(source);
        record.bitField0 |= 0x10;
        record.source_ = source;
    }

    public static Parser parser() {
        // Returns the shared parser that dynamicMethod builds once from the default instance.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getFlags() {
        // Returns 0 when field 4 is unset; use hasFlags to tell that apart from a set 0.
        return flags_;
    }
}
