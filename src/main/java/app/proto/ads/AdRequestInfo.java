/*
 * Reads and writes the protobuf-lite message naming an ad request's type (field 1, enum) and a
 * settings number (field 2, int32), with each field's presence in bitField0_. The stream merge
 * keeps adType_ to numbers AdType knows and files other numbers as unknown fields. The class also
 * gives its shared default instance and a lazily created parser to callers, and builders come from
 * AdRequestInfoBuilder.
 */
package app.proto.ads;

import app.events.AdType;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The ad a mediation config or event is for. Bits: 1 ad type (field 1, enum), 2 settings
 * (field 2, int32, the ad id's number).
 */
public final class AdRequestInfo extends GeneratedMessageLite<AdRequestInfo, AdRequestInfoBuilder> implements MessageLiteOrBuilder {
    /**
     * Created on first GET_PARSER; volatile so the double-checked lock below publishes it whole.
     */
    private static volatile Parser PARSER;
    static final AdRequestInfo DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * Starts at enum number 1 rather than 0, so an unset ad type reads as whatever AdType number 1
     * is.
     */
    int adType_ = 1;
    int settings_;

    static {
        AdRequestInfo info = new AdRequestInfo();
        DEFAULT_INSTANCE = info;
        info.makeImmutable();
    }

    private AdRequestInfo() {
    }

    /**
     * The byte only selects the package-private builder constructor.
     */
    public static AdRequestInfoBuilder newBuilder() {
        return new AdRequestInfoBuilder((byte) 0);
    }

    public static AdRequestInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        // Goes through GET_PARSER, so every call returns the one cached parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final AdType getAdType() {
        // A number AdType does not know maps to INTERSTITIAL rather than to null.
        AdType type = AdType.forNumber(adType_);
        return type == null ? AdType.INTERSTITIAL : type;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // The type counts only when bit 1 is set, even if adType_ still holds its starting value
        // of 1.
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, adType_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, settings_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            // Writes the raw enum number as an int32 varint.
            output.writeInt32(1, adType_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(2, settings_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdRequestInfo();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new AdRequestInfoBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AdRequestInfo other = (AdRequestInfo) arg1;
                // Each field is visited with both sides' presence from bit 1 or bit 2, so a merge
                // takes the other message's value only where that side marked it set.
                adType_ = visitor.visitInt((bitField0_ & 1) == 1, adType_, (other.bitField0_ & 1) == 1, other.adType_);
                settings_ = visitor.visitInt((bitField0_ & 2) == 2, settings_, (other.bitField0_ & 2) == 2, other.settings_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // An ad type this enum doesn't know is kept as an unknown field.
                            int value = input.readInt32();
                            if (AdType.forNumber(value) == null) {
                                // The unknown number is stored as a varint under field 1 among the
                                // unknown fields, so writeTo still emits it while adType_ and bit
                                // 1 stay as they were.
                                mergeVarintField(1, value);
                            } else {
                                bitField0_ |= 1;
                                adType_ = value;
                            }
                        } else if (tag == 16) {
                            // Tag 16 is field 2 as a varint; any int32 is accepted, negative
                            // numbers included.
                            bitField0_ |= 2;
                            settings_ = input.readInt32();
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message and wraps the exception, because
                        // dynamicMethod may not throw checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The parsed fields live in this instance; the default returned here only signals
                // completion.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // Non-null means initialized; with no required fields this always holds.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    // The class lock with a second null check ensures that two threads racing here
                    // create one parser between them.
                    synchronized (AdRequestInfo.class) {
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
