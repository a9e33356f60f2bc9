/*
 * Protobuf-lite message for one ad candidate, read through parser(). Presence is tracked per field
 * in bitField0_. Only set fields are counted by getSerializedSize, written by writeTo or taken
 * over in a merge. Unset strings read as "", weight as 0 and trackable as false. dynamicMethod
 * answers the library's requests to create, merge, parse and describe instances.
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
 * One ad candidate of an AppResponse: the app's package and weight, the texts, images and URLs of its ad.
 */
public final class AppCandidate extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Created lazily under the class lock in GET_PARSER and kept in a volatile field, so every
     * thread gets the same finished parser.
     */
    private static volatile Parser PARSER;
    /**
     * Shared empty instance, made immutable in the static block; NEW_MUTABLE_INSTANCE starts from
     * it, and parser() reaches the parser through it.
     */
    static final AppCandidate DEFAULT_INSTANCE;
    /**
     * One presence bit per field, doubling in field order from 1 for name to 512 for trackable. A
     * candidate with name, weight and clickUrl set has 1 + 2 + 256 = 259.
     */
    int bitField0_;
    String name_ = "";
    int weight_;
    String title_ = "";
    String description_ = "";
    String icon_ = "";
    String image_ = "";
    String landingUrl_ = "";
    String offerId_ = "";
    String clickUrl_ = "";
    boolean trackable_;

    static {
        AppCandidate message = new AppCandidate();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private AppCandidate() {
    }

    /**
     * Returns the single lazily built parser, whose parse calls throw
     * InvalidProtocolBufferException on malformed bytes.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasName() {
        return (bitField0_ & 1) == 1;
    }

    public final String getName() {
        return name_;
    }

    /**
     * hasWeight tells a weight sent as 0 apart from no weight at all; getWeight returns 0 in both
     * cases.
     */
    public final boolean hasWeight() {
        return (bitField0_ & 2) == 2;
    }

    public final int getWeight() {
        return weight_;
    }

    public final boolean hasTitle() {
        return (bitField0_ & 4) == 4;
    }

    public final String getTitle() {
        return title_;
    }

    public final boolean hasDescription() {
        return (bitField0_ & 8) == 8;
    }

    public final String getDescription() {
        return description_;
    }

    public final boolean hasIcon() {
        return (bitField0_ & 16) == 16;
    }

    public final String getIcon() {
        return icon_;
    }

    public final boolean hasImage() {
        return (bitField0_ & 32) == 32;
    }

    public final String getImage() {
        return image_;
    }

    public final boolean hasLandingUrl() {
        return (bitField0_ & 64) == 64;
    }

    public final String getLandingUrl() {
        return landingUrl_;
    }

    public final boolean hasOfferId() {
        return (bitField0_ & 128) == 128;
    }

    public final String getOfferId() {
        return offerId_;
    }

    public final boolean hasClickUrl() {
        return (bitField0_ & 256) == 256;
    }

    public final String getClickUrl() {
        return clickUrl_;
    }

    /**
     * getTrackable returns false both when false was sent and when nothing was sent; hasTrackable
     * tells the two apart.
     */
    public final boolean hasTrackable() {
        return (bitField0_ & 512) == 512;
    }

    public final boolean getTrackable() {
        return trackable_;
    }

    @Override
    public final int getSerializedSize() {
        // Computed once and cached in memoizedSerializedSize, which holds -1 until then. A
        // candidate with only the name "abc" takes 5 bytes: a tag byte, a length byte and three
        // characters.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // Each string field costs a tag byte, a length varint and its UTF-8 bytes.
            size += CodedOutputStream.computeStringSize(1, name_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, weight_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, title_);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeStringSize(4, description_);
        }
        if ((bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeStringSize(5, icon_);
        }
        if ((bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeStringSize(6, image_);
        }
        if ((bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeStringSize(7, landingUrl_);
        }
        if ((bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeStringSize(8, offerId_);
        }
        if ((bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeStringSize(9, clickUrl_);
        }
        // A set bool always costs 2 bytes: the tag 80 and one value byte.
        if ((bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeBoolSize(10, trackable_);
        }
        // Bytes of unknown fields kept from parsing are included, matching what writeTo emits
        // last.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in field-number order under the same bit tests as getSerializedSize, so
        // the byte count equals that size.
        if ((bitField0_ & 1) == 1) {
            output.writeString(1, name_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, weight_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(3, title_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeString(4, description_);
        }
        if ((bitField0_ & 16) == 16) {
            output.writeString(5, icon_);
        }
        if ((bitField0_ & 32) == 32) {
            output.writeString(6, image_);
        }
        if ((bitField0_ & 64) == 64) {
            output.writeString(7, landingUrl_);
        }
        if ((bitField0_ & 128) == 128) {
            output.writeString(8, offerId_);
        }
        if ((bitField0_ & 256) == 256) {
            output.writeString(9, clickUrl_);
        }
        if ((bitField0_ & 512) == 512) {
            output.writeBool(10, trackable_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppCandidate();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Every field is a scalar or a string, so nothing is left to make immutable.
            case MAKE_IMMUTABLE:

                return null;
            // Visits every field with the presence bits of both messages; in a merge, each field
            // set in other overwrites the one here, and fields other has not set are left as they
            // are.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AppCandidate other = (AppCandidate) arg1;
                name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
                weight_ = visitor.visitInt(hasWeight(), weight_, other.hasWeight(), other.weight_);
                title_ = visitor.visitString(hasTitle(), title_, other.hasTitle(), other.title_);
                description_ = visitor.visitString(hasDescription(), description_, other.hasDescription(), other.description_);
                icon_ = visitor.visitString(hasIcon(), icon_, other.hasIcon(), other.icon_);
                image_ = visitor.visitString(hasImage(), image_, other.hasImage(), other.image_);
                landingUrl_ = visitor.visitString(hasLandingUrl(), landingUrl_, other.hasLandingUrl(), other.landingUrl_);
                offerId_ = visitor.visitString(hasOfferId(), offerId_, other.hasOfferId(), other.offerId_);
                clickUrl_ = visitor.visitString(hasClickUrl(), clickUrl_, other.hasClickUrl(), other.clickUrl_);
                trackable_ = visitor.visitBoolean(hasTrackable(), trackable_, other.hasTrackable(), other.trackable_);
                // Presence bits are merged only for MergeFromVisitor; other visitors leave them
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
                        // Tags encode the field number times 8 plus the wire type: 10 is field 1
                        // length-delimited (8 + 2), 16 is field 2 as a varint, and 80 is field 10
                        // as a varint.
                        int tag = input.readTag();
                        // A zero from readTag marks the end of the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            name_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            // weight is read as a signed 32-bit varint.
                            weight_ = input.readInt32();
                            bitField0_ |= 2;
                        } else if (tag == 26) {
                            title_ = input.readString();
                            bitField0_ |= 4;
                        } else if (tag == 34) {
                            description_ = input.readString();
                            bitField0_ |= 8;
                        } else if (tag == 42) {
                            icon_ = input.readString();
                            bitField0_ |= 16;
                        } else if (tag == 50) {
                            image_ = input.readString();
                            bitField0_ |= 32;
                        } else if (tag == 58) {
                            landingUrl_ = input.readString();
                            bitField0_ |= 64;
                        } else if (tag == 66) {
                            offerId_ = input.readString();
                            bitField0_ |= 128;
                        } else if (tag == 74) {
                            clickUrl_ = input.readString();
                            bitField0_ |= 256;
                        } else if (tag == 80) {
                            trackable_ = input.readBool();
                            bitField0_ |= 512;
                        } else if (!parseUnknownField(tag, input)) {
                            // Any other tag goes to unknownFields; a false return, as for an
                            // end-group tag, stops parsing.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so parse errors leave
                        // wrapped in a RuntimeException that carries the partial message.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException first,
                        // so callers always find that type inside.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // Fields parsed so far live in this instance; the default returned here is not the
                // result.
                return DEFAULT_INSTANCE;
            // Always answers initialized, since no field is required.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked: the unlocked null test skips the lock once the parser exists.
                if (PARSER == null) {
                    synchronized (AppCandidate.class) {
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
