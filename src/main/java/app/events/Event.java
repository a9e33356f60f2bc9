/*
 * Holds a protobuf-lite event message with an optional nested Payload, a label, an event kind
 * stored as its number, a timestamp, a duration, a url, a referrer, an enabled flag and a sequence
 * number, at fields 1, 2, 4 to 9 and 11. Each field's presence is a bit in bitField0_, which is
 * set by the static setters, by stream parsing and by merging. Size counting and writing cover
 * only the fields whose bit is on. When the kind is parsed, it is kept only if it maps to a known
 * EventKind; any other number goes to the unknown fields. dynamicMethod is the entry the protobuf
 * runtime uses for creation, merging, parsing and parser lookup.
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

public final class Event extends GeneratedMessageLite<Event, EventBuilder> implements MessageLiteOrBuilder {
    /**
     * Created lazily on the first GET_PARSER request and shared by all threads.
     */
    private static volatile Parser PARSER;
    static final Event DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for payload_, 2 for label_, 4 for kind_, 8 for timestamp_, 16 for
     * duration_, 32 for url_, 64 for referrer_, 128 for enabled_ and 256 for sequence_.
     */
    int bitField0_;
    boolean enabled_;
    long duration_;
    long timestamp_;
    long sequence_;
    Payload payload_;
    String label_ = "";
    /**
     * Defaults to 3, the number that parsing maps to EventKind.CLICK. An event whose kind was
     * never set therefore still reads 3 from this field, although bit 4 stays clear and the field
     * is not written.
     */
    int kind_ = 3;
    String referrer_ = "";
    String url_ = "";

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        event.makeImmutable();
    }

    private Event() {
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EventBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The static setters write straight into the event they are given and do not copy it, so the
     * caller must pass a mutable working instance and not DEFAULT_INSTANCE.
     */
    static void setEnabled(Event event) {
        // Only true can be stored here, together with bit 128.
        event.bitField0_ |= 128;
        event.enabled_ = true;
    }

    static void setTimestamp(Event event, long timestamp) {
        event.bitField0_ |= 8;
        event.timestamp_ = timestamp;
    }

    static void setPayload(Event event, Payload payload) {
        // The check comes before any write, so a null payload leaves both the reference and bit 1
        // untouched.
        Objects.requireNonNull(payload);
        event.payload_ = payload;
        event.bitField0_ |= 1;
    }

    static void setKind(Event event, EventKind kind) {
        Objects.requireNonNull(kind);
        event.bitField0_ |= 4;
        // Only the enum's number is stored, so kind_ holds an int, the same form that parsing
        // stores.
        event.kind_ = kind.getNumber();
    }

    static void setLabel(Event event, String label) {
        Objects.requireNonNull(label);
        event.bitField0_ |= 2;
        event.label_ = label;
    }

    static void setDuration(Event event, long duration) {
        event.bitField0_ |= 16;
        event.duration_ = duration;
    }

    static void setUrl(Event event, String url) {
        Objects.requireNonNull(url);
        event.bitField0_ |= 32;
        event.url_ = url;
    }

    static void setSequence(Event event, long sequence) {
        // The sequence uses the highest presence bit, 256, and the highest field number, 11.
        event.bitField0_ |= 256;
        event.sequence_ = sequence;
    }

    static void setReferrer(Event event, String referrer) {
        Objects.requireNonNull(referrer);
        event.bitField0_ |= 64;
        event.referrer_ = referrer;
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize = memoizedSerializedSize;
        // As in the other messages, -1 means the size has not been computed yet, and the cached
        // total is trusted as long as the fields stay unchanged.
        if (serializedSize != -1) {
            return serializedSize;
        }
        int i = 0;
        if ((bitField0_ & 1) == 1) {
            Payload payload = payload_;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            // The payload is assigned rather than added because it is the first field counted, so
            // i is still 0.
            i = CodedOutputStream.computeMessageSize(1, payload);
        }
        if ((bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeStringSize(2, label_);
        }
        if ((bitField0_ & 4) == 4) {
            // Counted by the enum size rule but written below with writeInt32. Both encode the
            // number as a varint, so the default 3 costs 2 bytes either way.
            i += CodedOutputStream.computeEnumSize(4, this.kind_);
        }
        if ((bitField0_ & 8) == 8) {
            // For example, timestamp_ 300 needs two varint bytes after its one-byte tag, 3 in
            // total, while any negative long takes 10 varint bytes.
            i += CodedOutputStream.computeInt64Size(5, this.timestamp_);
        }
        if ((bitField0_ & 16) == 16) {
            i += CodedOutputStream.computeInt64Size(6, this.duration_);
        }
        if ((bitField0_ & 32) == 32) {
            i += CodedOutputStream.computeStringSize(7, url_);
        }
        if ((bitField0_ & 64) == 64) {
            i += CodedOutputStream.computeStringSize(8, referrer_);
        }
        if ((bitField0_ & 128) == 128) {
            // A bool always encodes as one value byte, so its value never changes the size.
            i += CodedOutputStream.computeBoolSize(9, this.enabled_);
        }
        if ((bitField0_ & 256) == 256) {
            // Field 11 still fits a one-byte tag, 88, so a small sequence such as 1 costs 2 bytes.
            i += CodedOutputStream.computeInt64Size(11, this.sequence_);
        }
        int computeSize = unknownFields.getSerializedSize() + i;
        memoizedSerializedSize = computeSize;
        return computeSize;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending field-number order, matching the counting order above,
        // and the unknown fields follow them.
        if ((bitField0_ & 1) == 1) {
            Payload payload = payload_;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            codedOutputStream.writeMessage(1, payload);
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeString(2, label_);
        }
        if ((bitField0_ & 4) == 4) {
            codedOutputStream.writeInt32(4, this.kind_);
        }
        if ((bitField0_ & 8) == 8) {
            codedOutputStream.writeInt64(5, this.timestamp_);
        }
        if ((bitField0_ & 16) == 16) {
            codedOutputStream.writeInt64(6, this.duration_);
        }
        if ((bitField0_ & 32) == 32) {
            codedOutputStream.writeString(7, url_);
        }
        if ((bitField0_ & 64) == 64) {
            codedOutputStream.writeString(8, referrer_);
        }
        if ((bitField0_ & 128) == 128) {
            codedOutputStream.writeBool(9, this.enabled_);
        }
        if ((bitField0_ & 256) == 256) {
            codedOutputStream.writeInt64(11, this.sequence_);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Event();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new EventBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) obj;
                Event event = (Event) obj2;
                // The payload is visited by reference only, so the visitor decides from the two
                // references without presence flags.
                payload_ = visitor.visitMessage(payload_, event.payload_);
                label_ = visitor.visitString((bitField0_ & 2) == 2, label_, (event.bitField0_ & 2) == 2, event.label_);
                kind_ = visitor.visitInt((bitField0_ & 4) == 4, kind_, (event.bitField0_ & 4) == 4, event.kind_);
                timestamp_ = visitor.visitLong((bitField0_ & 8) == 8, timestamp_, (event.bitField0_ & 8) == 8, event.timestamp_);
                duration_ = visitor.visitLong((bitField0_ & 16) == 16, duration_, (event.bitField0_ & 16) == 16, event.duration_);
                url_ = visitor.visitString((bitField0_ & 32) == 32, url_, (event.bitField0_ & 32) == 32, event.url_);
                referrer_ = visitor.visitString((bitField0_ & 64) == 64, referrer_, (event.bitField0_ & 64) == 64, event.referrer_);
                enabled_ = visitor.visitBoolean((bitField0_ & 128) == 128, enabled_, (event.bitField0_ & 128) == 128, event.enabled_);
                sequence_ = visitor.visitLong((bitField0_ & 256) == 256, sequence_, (event.bitField0_ & 256) == 256, event.sequence_);
                // Presence bits are OR-ed only for a merge, so a field set in either event stays
                // present afterwards.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= event.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream dataReader = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                // The loop runs until tag 0 at end of input or until parseUnknownField returns
                // false for a tag.
                while (!z) {
                    try {
                        String readString;
                        int readTag = dataReader.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Tag
                            // 32 is field 4 as a varint, 40 and 48 are fields 5 and 6, 58 and 66
                            // are the strings at fields 7 and 8, and 72 and 88 are the varints at
                            // fields 9 and 11.
                            switch (readTag) {
                                case 10:
                                    PayloadBuilder payloadBuilder;
                                    // When a payload is already present, the new occurrence is
                                    // merged into it through a builder instead of replacing it.
                                    if ((bitField0_ & 1) == 1) {
                                        payloadBuilder = payload_.toBuilder();
                                    } else {
                                        payloadBuilder = null;
                                    }
                                    Payload payload = (Payload) dataReader.readMessage(Payload.parser(), extensionRegistry);
                                    payload_ = payload;
                                    if (payloadBuilder != null) {
                                        payloadBuilder.mergeFrom(payload);
                                        payload_ = payloadBuilder.build();
                                    }
                                    // The bit is set only after the nested read succeeds, so a
                                    // failed read leaves presence unchanged.
                                    bitField0_ |= 1;
                                    break;
                                case 18:
                                    readString = dataReader.readString();
                                    bitField0_ |= 2;
                                    label_ = readString;
                                    break;
                                case 32:
                                    int readInt32 = dataReader.readInt32();
                                    EventKind kind;
                                    // Only the numbers 3 to 10 map to a kind. For example, 7
                                    // becomes INVALID_URL and is stored, while 0 or 11 yields
                                    // null.
                                    switch (readInt32) {
                                        case 3:
                                            kind = EventKind.CLICK;
                                            break;
                                        case 4:
                                            kind = EventKind.INSTALL;
                                            break;
                                        case 5:
                                            kind = EventKind.UNINSTALL;
                                            break;
                                        case 6:
                                            kind = EventKind.FINAL_CHECK;
                                            break;
                                        case 7:
                                            kind = EventKind.INVALID_URL;
                                            break;
                                        case 8:
                                            kind = EventKind.INTERNAL_LOG;
                                            break;
                                        case 9:
                                            kind = EventKind.CANCELED_CLICK;
                                            break;
                                        case 10:
                                            kind = EventKind.VALID_URL;
                                            break;
                                        default:
                                            kind = null;
                                            break;
                                    }
                                    if (kind == null) {
                                        // An unrecognised number is kept among the unknown fields
                                        // under field 4, and kind_ and bit 4 keep their earlier
                                        // state. The value is therefore written out again rather
                                        // than lost.
                                        super.mergeVarintField(4, readInt32);
                                        break;
                                    } else {
                                        bitField0_ |= 4;
                                        // Stores the raw int rather than the enum, the same form
                                        // that setKind stores.
                                        kind_ = readInt32;
                                        break;
                                    }
                                case 40:
                                    bitField0_ |= 8;
                                    timestamp_ = dataReader.readInt64();
                                    break;
                                case 48:
                                    bitField0_ |= 16;
                                    duration_ = dataReader.readInt64();
                                    break;
                                case 58:
                                    readString = dataReader.readString();
                                    bitField0_ |= 32;
                                    url_ = readString;
                                    break;
                                case 66:
                                    readString = dataReader.readString();
                                    bitField0_ |= 64;
                                    referrer_ = readString;
                                    break;
                                case 72:
                                    bitField0_ |= 128;
                                    enabled_ = dataReader.readBool();
                                    break;
                                case 88:
                                    bitField0_ |= 256;
                                    sequence_ = dataReader.readInt64();
                                    break;
                                default:
                                    // Tags for other fields are kept as unknown fields, and a
                                    // false result ends the loop just as end of input does.
                                    if (!parseUnknownField(readTag, dataReader)) {
                                        z = true;
                                    }
                                    break;
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The half-parsed event is attached so that the fields read so far stay
                        // available to whoever catches the exception.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Only the message text of the I/O error is kept in the new
                        // InvalidProtocolBufferException.
                        String message = e2.getMessage();
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(message);
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // The parsed fields stay in this instance; the shared default returned here is not
                // the parsed event.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The check is repeated under the class lock so that only one parser is ever
                // stored, even when threads race here.
                if (PARSER == null) {
                    synchronized (Event.class) {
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
