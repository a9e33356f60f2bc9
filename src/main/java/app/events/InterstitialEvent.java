/*
 * Carries one interstitial event as a protobuf-lite message of seven optional fields: an enum
 * type, a segment string, an int screen type, two OfferConfig sub-messages, a double skip
 * probability and an EventCondition. Each field's presence is one bit of bitField0_, from 1 for
 * type up to 64 for condition, and those bits alone decide what getSerializedSize and writeTo
 * emit. Parsing goes through parser() into MERGE_FROM_STREAM, where repeated scalars overwrite and
 * repeated sub-messages merge. InterstitialEventBuilder sets fields on its own copy.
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
 * One automatic interstitial event of the setting "actintevts": its type, segment, screen type (1 full screen, 2 dialog), its own timing for interstitial and offerwall, skip probability and condition.
 */
public final class InterstitialEvent extends GeneratedMessageLite<InterstitialEvent, InterstitialEventBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final InterstitialEvent DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * Starts at the number of the first declared InterstitialEventType constant, so an unset type
     * still maps back to that constant in getType.
     */
    int type_ = InterstitialEventType.values()[0].getNumber();
    String segment_ = "";
    /**
     * Kept as a raw int rather than an enum, so any number parsed is stored and written back
     * unchanged.
     */
    int screenType_;
    /**
     * Null until parsed or merged in; the getters substitute OfferConfig's default instance, so
     * callers never receive null.
     */
    OfferConfig interstitialConfig_;
    OfferConfig offerwallConfig_;
    double skipProbability_;
    /**
     * Presence is bit 64, but this class has no hasCondition accessor; getCondition falls back to
     * EventCondition's default instance.
     */
    EventCondition condition_;

    static {
        InterstitialEvent message = new InterstitialEvent();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private InterstitialEvent() {
    }

    public static InterstitialEventBuilder newBuilder() {
        // Each call gives an independent builder starting from the default instance; the byte only
        // selects the package-private constructor.
        return new InterstitialEventBuilder((byte) 0);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasType() {
        return (bitField0_ & 1) == 1;
    }

    /** Null for a number this side doesn't know. */
    public final InterstitialEventType getType() {
        return InterstitialEventType.forNumber(type_);
    }

    public final boolean hasSegment() {
        return (bitField0_ & 2) == 2;
    }

    public final String getSegment() {
        return segment_;
    }

    public final boolean hasScreenType() {
        return (bitField0_ & 4) == 4;
    }

    public final int getScreenType() {
        return screenType_;
    }

    public final boolean hasInterstitialConfig() {
        return (bitField0_ & 8) == 8;
    }

    public final OfferConfig getInterstitialConfig() {
        // Because unset reads as the default instance, check hasInterstitialConfig to tell unset
        // from set-but-empty.
        return interstitialConfig_ == null ? OfferConfig.getDefaultInstance() : interstitialConfig_;
    }

    public final boolean hasOfferwallConfig() {
        return (bitField0_ & 16) == 16;
    }

    public final OfferConfig getOfferwallConfig() {
        return offerwallConfig_ == null ? OfferConfig.getDefaultInstance() : offerwallConfig_;
    }

    public final boolean hasSkipProbability() {
        return (bitField0_ & 32) == 32;
    }

    public final double getSkipProbability() {
        return skipProbability_;
    }

    public final EventCondition getCondition() {
        return condition_ == null ? EventCondition.getDefaultInstance() : condition_;
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call. Example: type number 2 and skip probability 0.5 set,
        // nothing else: enum 1 tag + 1 varint = 2, double 1 tag + 8 = 9, total 11 plus unknown
        // fields.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, type_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, segment_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeInt32Size(3, screenType_);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(4, getInterstitialConfig());
        }
        if ((bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(5, getOfferwallConfig());
        }
        if ((bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeDoubleSize(6, skipProbability_);
        }
        if ((bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeMessageSize(7, getCondition());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            // Written with writeInt32 while the size uses computeEnumSize; both produce the same
            // int32 varint, so the counted and written bytes match.
            output.writeInt32(1, type_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(2, segment_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeInt32(3, screenType_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeMessage(4, getInterstitialConfig());
        }
        if ((bitField0_ & 16) == 16) {
            output.writeMessage(5, getOfferwallConfig());
        }
        if ((bitField0_ & 32) == 32) {
            output.writeDouble(6, skipProbability_);
        }
        if ((bitField0_ & 64) == 64) {
            output.writeMessage(7, getCondition());
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InterstitialEvent();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new InterstitialEventBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                InterstitialEvent other = (InterstitialEvent) arg1;
                // On a merge each scalar takes other's value when other has it set and keeps this
                // one's otherwise.
                type_ = visitor.visitInt(hasType(), type_, other.hasType(), other.type_);
                segment_ = visitor.visitString(hasSegment(), segment_, other.hasSegment(), other.segment_);
                screenType_ = visitor.visitInt(hasScreenType(), screenType_, other.hasScreenType(), other.screenType_);
                // Sub-messages use null instead of a bit here: on a merge two non-null configs are
                // merged field by field, otherwise the non-null one is kept.
                interstitialConfig_ = visitor.visitMessage(interstitialConfig_, other.interstitialConfig_);
                offerwallConfig_ = visitor.visitMessage(offerwallConfig_, other.offerwallConfig_);
                skipProbability_ = visitor.visitDouble(hasSkipProbability(), skipProbability_, other.hasSkipProbability(), other.skipProbability_);
                condition_ = visitor.visitMessage(condition_, other.condition_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Presence bits are combined only on a merge, so the result writes any field
                    // either side had.
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field << 3 | wire type: 8 and 24 are varint fields 1 and 3; 18,
                        // 34, 42 and 58 are length-delimited fields 2, 4, 5 and 7; 49 is field 6
                        // as a fixed 64-bit value.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            type_ = input.readInt32();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            segment_ = input.readString();
                            bitField0_ |= 2;
                        } else if (tag == 24) {
                            screenType_ = input.readInt32();
                            bitField0_ |= 4;
                        } else if (tag == 34) {
                            // A second occurrence merges into the first.
                            OfferConfig read = (OfferConfig) input.readMessage(OfferConfig.parser(), registry);
                            // The bit test picks the branch: fields set in the later occurrence
                            // win and those it lacks keep the earlier values.
                            interstitialConfig_ = (bitField0_ & 8) == 8 ? interstitialConfig_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 8;
                        } else if (tag == 42) {
                            // A second occurrence merges into the first.
                            OfferConfig read = (OfferConfig) input.readMessage(OfferConfig.parser(), registry);
                            offerwallConfig_ = (bitField0_ & 16) == 16 ? offerwallConfig_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 16;
                        } else if (tag == 49) {
                            // readDouble takes a fixed 8-byte little-endian value, which is why
                            // field 6 uses wire type 1.
                            skipProbability_ = input.readDouble();
                            bitField0_ |= 32;
                        } else if (tag == 58) {
                            // A second occurrence merges into the first.
                            EventCondition read = (EventCondition) input.readMessage(EventCondition.parser(), registry);
                            condition_ = (bitField0_ & 64) == 64 ? condition_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 64;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly filled message shows what was read before the
                        // failure; wrapping in RuntimeException lets it leave dynamicMethod
                        // unchecked.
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
                // Double-checked locking on the class: the volatile read skips the lock once
                // PARSER exists, and the inner check stops a second parser being created.
                if (PARSER == null) {
                    synchronized (InterstitialEvent.class) {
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
