/*
 * Holds and parses the server's mediation config: a list of MediationAd entries, a parallel list
 * of float weights, a token and a lifetime in seconds. parseFrom turns response bytes into an
 * instance through GeneratedMessageLite.parseFrom, which runs MERGE_FROM_STREAM on a new instance.
 * Readers pair getAd(i) with getWeight(i) by index; the two lists are filled independently, so
 * their lengths can differ and getWeight covers a shorter weight list. Serialization writes fields
 * in number order with unknown fields last.
 */
package app.proto.mediation;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The server's answer to "conf": the networks to try (field 1), the weight of each, by index
 * (field 2, float), a token sent back with the next request and the events (field 3, bit 1), and
 * how many seconds the config may be kept (field 4, int32, bit 2).
 */
public final class MediationConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final MediationConfig DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * MediationAd entries in wire order; starts as the shared empty list, so parsing copies it
     * before the first add.
     */
    ProtobufList ads_ = emptyProtobufList();
    /**
     * Boxed Floats; index i weighs the ads_ entry at index i.
     */
    ProtobufList weights_ = emptyProtobufList();
    String token_ = "";
    /**
     * 0 when field 4 is absent; bit 2 tells an explicit 0 from none.
     */
    int ttlSeconds_;

    static {
        MediationConfig config = new MediationConfig();
        DEFAULT_INSTANCE = config;
        config.makeImmutable();
    }

    private MediationConfig() {
    }

    public static MediationConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses the whole array into a new instance; malformed input surfaces as
        // InvalidProtocolBufferException.
        return (MediationConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final int getAdCount() {
        return ads_.size();
    }

    public final MediationAd getAd(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getAdCount() - 1.
        return (MediationAd) ads_.get(index);
    }

    /** A missing weight counts as 0, so that network is drawn only after all others. */
    public final float getWeight(int index) {
        // With 3 ads and weights {2.0, 1.0}, getWeight(2) finds index 2 not below size 2 and
        // returns 0.
        return index < weights_.size() ? (Float) weights_.get(index) : 0f;
    }

    public final String getToken() {
        // Empty string when field 3 was absent; only bit 1 tells an empty token from a missing
        // one.
        return token_;
    }

    public final int getTtlSeconds() {
        return ttlSeconds_;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Object ad : ads_) {
            size += CodedOutputStream.computeMessageSize(1, (MediationAd) ad);
        }
        // computeFloatSize doesn't depend on the value, so one call times the count gives the
        // total: each weight is one tag byte plus four float bytes, so 4 weights add 20 bytes.
        size += weights_.size() * CodedOutputStream.computeFloatSize(2, 0f);
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(3, token_);
        }
        if ((bitField0_ & 2) == 2) {
            // computeInt32Size grows with the value: 300 seconds takes one tag byte and two varint
            // bytes, 3 in all, and a negative value takes 11.
            size += CodedOutputStream.computeInt32Size(4, ttlSeconds_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (Object ad : ads_) {
            output.writeMessage(1, (MediationAd) ad);
        }
        for (Object weight : weights_) {
            // Each weight is written as its own field-2 record, not packed, matching the
            // per-weight size counted above.
            output.writeFloat(2, (Float) weight);
        }
        if ((bitField0_ & 1) == 1) {
            output.writeString(3, token_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt32(4, ttlSeconds_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationConfig();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Both lists are frozen so the parsed config can't be changed through them; a
                // later merge copies them first.
                ads_.makeImmutable();
                weights_.makeImmutable();
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediationConfig other = (MediationConfig) arg1;
                // Under MergeFromVisitor the other config's ads and weights are appended after
                // these, so indexes still pair up only if both configs had lists of equal length.
                ads_ = visitor.visitList(ads_, other.ads_);
                weights_ = visitor.visitList(weights_, other.weights_);
                token_ = visitor.visitString((bitField0_ & 1) == 1, token_, (other.bitField0_ & 1) == 1, other.token_);
                ttlSeconds_ = visitor.visitInt((bitField0_ & 2) == 2, ttlSeconds_, (other.bitField0_ & 2) == 2, other.ttlSeconds_);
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
                        // Tags: 10 is field 1 as a message, 21 is field 2 as a fixed 32-bit float,
                        // 26 is field 3 as a string, 32 is field 4 as a varint; 0 ends the input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Copied once, on the first ad, since the field starts as the shared
                            // immutable empty list.
                            if (!ads_.isModifiable()) {
                                ads_ = mutableCopy(ads_);
                            }
                            ads_.add(input.readMessage(MediationAd.parser(), registry));
                        } else if (tag == 21) {
                            if (!weights_.isModifiable()) {
                                weights_ = mutableCopy(weights_);
                            }
                            // Weights are appended in arrival order, so the n-th weight on the
                            // wire pairs with the n-th ad.
                            weights_.add(input.readFloat());
                        } else if (tag == 26) {
                            token_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 32) {
                            // A later field 4 overwrites an earlier one; the last value read wins.
                            bitField0_ |= 2;
                            ttlSeconds_ = input.readInt32();
                        } else if (!parseUnknownField(tag, input)) {
                            // Other tags are kept in unknownFields and written back after the
                            // known fields; an end-group tag returns false and ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The config read so far travels with the exception, wrapped in an
                        // unchecked one.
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
                // Double-checked locking; the volatile field makes the single parser visible to
                // every thread.
                if (PARSER == null) {
                    synchronized (MediationConfig.class) {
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
