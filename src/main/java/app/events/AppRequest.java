/*
 * Defines a protobuf-lite request message with three optional fields: an enum number kind, an int
 * slot and a string name. Each field has its own bit in bitField0_. Values are written through
 * AppRequestBuilder, which copies the shared immutable default before it changes anything.
 * getSerializedSize and writeTo emit only the fields whose bit is set, and parsing reads tags back
 * into the same fields and bits. The library routes instance creation, merging, parsing and parser
 * lookup through dynamicMethod, so its switch must answer every operation the library asks for.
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
 * The request for ad candidates (action "ad"): field 1 the ad type, 2 the slot (ad id), 3 the segment name.
 */
public final class AppRequest extends GeneratedMessageLite<AppRequest, AppRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Built lazily on the first GET_PARSER request under double-checked locking; volatile makes
     * the finished parser visible to other threads.
     */
    private static volatile Parser PARSER;
    /**
     * Shared empty instance that every builder starts from, so it must never be written to.
     */
    static final AppRequest DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for kind, 2 for slot, 4 for name. A field whose bit is clear is neither
     * sized nor written, even when its value is set.
     */
    int bitField0_;
    /**
     * Takes the number of the first AdType constant, so reordering that enum changes this default.
     */
    int kind_ = AdType.values()[0].getNumber();
    int slot_;
    String name_ = "";

    static {
        AppRequest message = new AppRequest();
        DEFAULT_INSTANCE = message;
        // Frozen at class load, so a builder has to copy it before its first write.
        message.makeImmutable();
    }

    private AppRequest() {
    }

    public static AppRequestBuilder newBuilder() {
        return new AppRequestBuilder((byte) 0);
    }

    public final boolean hasKind() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasSlot() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasName() {
        return (bitField0_ & 4) == 4;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize stays at -1 until the size is first computed and is reused after
        // that, which relies on the message not changing once it has been sized.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // Field 1 is a tag plus a varint; the enum number is encoded the same way as an int32.
            size += CodedOutputStream.computeEnumSize(1, kind_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, slot_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, name_);
        }
        // Tags this class did not recognise during parsing are kept and counted, so a
        // parse-then-write round trip preserves them.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Same order and conditions as getSerializedSize, so the bytes written match the size it
        // reported.
        if ((bitField0_ & 1) == 1) {
            output.writeInt32(1, kind_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, slot_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(3, name_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppRequest();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new AppRequestBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AppRequest other = (AppRequest) arg1;
                // During a merge, each visit keeps this value unless the other message has the
                // field set, in which case the other value wins.
                kind_ = visitor.visitInt(hasKind(), kind_, other.hasKind(), other.kind_);
                slot_ = visitor.visitInt(hasSlot(), slot_, other.hasSlot(), other.slot_);
                name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only a merge adds presence bits; other visitors leave bitField0_ unchanged.
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times eight plus the wire type: 8 is field 1
                        // as a varint, 16 is field 2 as a varint, 26 is field 3 length-delimited,
                        // and 0 means end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // Any int is accepted here; it is not checked against AdType.
                            kind_ = input.readInt32();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            slot_ = input.readInt32();
                            bitField0_ |= 2;
                        } else if (tag == 26) {
                            name_ = input.readString();
                            bitField0_ |= 4;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, then wraps the exception unchecked
                        // because dynamicMethod declares no checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The fields were filled in place on this instance; the caller does not use the
                // returned value as the parsed result.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // Any non-null answer reports the message as initialized, since it has no required
                // field.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AppRequest.class) {
                        if (PARSER == null) {
                            // The parser makes each new message from DEFAULT_INSTANCE by way of
                            // NEW_MUTABLE_INSTANCE.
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
