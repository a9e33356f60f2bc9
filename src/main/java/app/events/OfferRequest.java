/*
 * Protobuf-lite message for the offerwall request: five optional int32 or bool fields (1 to 5) and
 * an optional string category (field 6), each with its own presence bit in bitField0_.
 * OfferRequestBuilder sets values on a copy of the shared immutable DEFAULT_INSTANCE.
 * getSerializedSize and writeTo walk the fields in number order, skip any field whose bit is
 * clear, and then add unknown fields. Parsing, merging and builder creation all run through
 * dynamicMethod, which the protobuf runtime calls with a MethodToInvoke.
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
 * The offerwall page's request, sent in its URL: the screen orientation, the source's code, the banner type ("bt") and flag ("bo") the offerwall was opened with, the ad id and the category ("[custom analytics&]full" or "frag").
 */
public final class OfferRequest extends GeneratedMessageLite<OfferRequest, OfferRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Made lazily under the class lock in GET_PARSER; volatile so other threads see the finished
     * object.
     */
    private static volatile Parser PARSER;
    static final OfferRequest DEFAULT_INSTANCE;
    /**
     * Bits are 1 orientation, 2 source, 4 intOption, 8 boolOption, 16 extra and 32 category; only
     * set bits are serialised, so an explicit 0, false or empty string still goes out once its bit
     * is on.
     */
    int bitField0_;
    int orientation_;
    /**
     * Holds an OfferSource code when set through setSource(OfferSource), though any int is
     * accepted.
     */
    int source_;
    int intOption_;
    boolean boolOption_;
    int extra_;
    /**
     * Starts empty rather than null, so an unset category still holds an empty string.
     */
    String category_ = "";

    static {
        OfferRequest message = new OfferRequest();
        DEFAULT_INSTANCE = message;
        // Frozen before use because every OfferRequestBuilder starts from this shared instance.
        message.makeImmutable();
    }

    private OfferRequest() {
    }

    public static OfferRequestBuilder newBuilder() {
        return new OfferRequestBuilder((byte) 0);
    }

    public static OfferRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasOrientation() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasSource() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasIntOption() {
        return (bitField0_ & 4) == 4;
    }

    public final boolean hasBoolOption() {
        return (bitField0_ & 8) == 8;
    }

    public final boolean hasExtra() {
        return (bitField0_ & 16) == 16;
    }

    public final boolean hasCategory() {
        return (bitField0_ & 32) == 32;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, it is returned as is.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // One tag byte plus a varint: orientation 1 takes 2 bytes, while a negative int32 is
            // sign-extended to 10 varint bytes, 11 in all.
            size += CodedOutputStream.computeInt32Size(1, orientation_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, source_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, intOption_);
        }
        if ((bitField0_ & 8) == 8) {
            // A bool always takes 2 bytes, one for the tag and one for the value.
            size += CodedOutputStream.computeBoolSize(4, boolOption_);
        }
        if ((bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, extra_);
        }
        if ((bitField0_ & 32) == 32) {
            // Tag, length varint, then the UTF-8 bytes: "full" gives 1 + 1 + 4 = 6, so orientation
            // 1, source 6 and category "full" total 10 bytes.
            size += CodedOutputStream.computeStringSize(6, category_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeInt32(1, orientation_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, source_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeInt32(3, intOption_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeBool(4, boolOption_);
        }
        if ((bitField0_ & 16) == 16) {
            output.writeInt32(5, extra_);
        }
        if ((bitField0_ & 32) == 32) {
            output.writeString(6, category_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OfferRequest();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new OfferRequestBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                OfferRequest other = (OfferRequest) arg1;
                // Each visit call receives both sides' presence and value and returns the value to
                // keep.
                orientation_ = visitor.visitInt(hasOrientation(), orientation_, other.hasOrientation(), other.orientation_);
                source_ = visitor.visitInt(hasSource(), source_, other.hasSource(), other.source_);
                intOption_ = visitor.visitInt(hasIntOption(), intOption_, other.hasIntOption(), other.intOption_);
                boolOption_ = visitor.visitBoolean(hasBoolOption(), boolOption_, other.hasBoolOption(), other.boolOption_);
                extra_ = visitor.visitInt(hasExtra(), extra_, other.hasExtra(), other.extra_);
                category_ = visitor.visitString(hasCategory(), category_, other.hasCategory(), other.category_);
                // Presence bits are joined only during a merge; other visitors leave bitField0_
                // unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times 8 plus the wire type: 8 to 40 are fields
                        // 1 to 5 as varints, and 50 is field 6 length-delimited; a field seen
                        // twice keeps its last value.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            orientation_ = input.readInt32();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            source_ = input.readInt32();
                            bitField0_ |= 2;
                        } else if (tag == 24) {
                            intOption_ = input.readInt32();
                            bitField0_ |= 4;
                        } else if (tag == 32) {
                            boolOption_ = input.readBool();
                            bitField0_ |= 8;
                        } else if (tag == 40) {
                            extra_ = input.readInt32();
                            bitField0_ |= 16;
                        } else if (tag == 50) {
                            category_ = input.readString();
                            bitField0_ |= 32;
                        } else if (!parseUnknownField(tag, input)) {
                            // Reached when parseUnknownField returns false, as for an end-group
                            // tag; other unrecognised fields are kept in unknownFields and reading
                            // continues.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        // dynamicMethod has no throws clause, so the error leaves wrapped in a
                        // RuntimeException carrying the partly filled message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The parsed values stay in this instance; the returned default holds none of
                // them.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (OfferRequest.class) {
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
