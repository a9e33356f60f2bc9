/*
 * Protobuf-lite message with two optional settings, an int64 minimum interval (field 1) and a
 * double sampling rate (field 2), whose presence is recorded in bits 1 and 2 of bitField0_.
 * OfferConfigBuilder fills a copy of the shared immutable DEFAULT_INSTANCE. writeTo and
 * getSerializedSize emit only the fields whose bit is set, then any unknown fields. The protobuf
 * runtime drives parsing, merging, builder creation and parser lookup through dynamicMethod.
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
 * When an interstitial or offerwall may be shown: field 1 the minimum ms since the last one, 2 the chance that one is shown.
 */
public final class OfferConfig extends GeneratedMessageLite<OfferConfig, OfferConfigBuilder> implements MessageLiteOrBuilder {
    /**
     * Created once, on the first GET_PARSER; volatile so a thread that skips the lock still sees a
     * fully built parser.
     */
    private static volatile Parser PARSER;
    static final OfferConfig DEFAULT_INSTANCE;
    /**
     * Bit 1 is minimumInterval_ and bit 2 is samplingRate_; a value is written only when its bit
     * is set, so a set 0 and an unset field differ on the wire.
     */
    int bitField0_;
    long minimumInterval_;
    double samplingRate_;

    static {
        OfferConfig message = new OfferConfig();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private OfferConfig() {
    }

    public static OfferConfigBuilder newBuilder() {
        return new OfferConfigBuilder((byte) 0);
    }

    public static OfferConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean hasMinimumInterval() {
        return (bitField0_ & 1) == 1;
    }

    public final long getMinimumInterval() {
        return minimumInterval_;
    }

    public final boolean hasSamplingRate() {
        return (bitField0_ & 2) == 2;
    }

    public final double getSamplingRate() {
        return samplingRate_;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; after the first call the cached size is returned without
        // looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // One tag byte plus a varint: 60000 ms needs 3 varint bytes, so 4 in all; a negative
            // value takes 10 varint bytes, 11 in all.
            size += CodedOutputStream.computeInt64Size(1, minimumInterval_);
        }
        if ((bitField0_ & 2) == 2) {
            // Always 9 bytes, one tag byte and eight for the fixed 64-bit double, so 60000 ms plus
            // a rate with no unknown fields gives 13.
            size += CodedOutputStream.computeDoubleSize(2, samplingRate_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeInt64(1, minimumInterval_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeDouble(2, samplingRate_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OfferConfig();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new OfferConfigBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                OfferConfig other = (OfferConfig) arg1;
                // Each visit call gets both sides' presence and value and returns the value to
                // keep.
                minimumInterval_ = visitor.visitLong(hasMinimumInterval(), minimumInterval_, other.hasMinimumInterval(), other.minimumInterval_);
                samplingRate_ = visitor.visitDouble(hasSamplingRate(), samplingRate_, other.hasSamplingRate(), other.samplingRate_);
                // Only a merge takes on the other side's presence bits; other visitors leave
                // bitField0_ as it is.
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
                        // Tag 8 is field 1 as a varint, and tag 17 is field 2 as a fixed 64-bit
                        // value (2 << 3 | 1); a field seen twice keeps its last value.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            minimumInterval_ = input.readInt64();
                            bitField0_ |= 1;
                        } else if (tag == 17) {
                            samplingRate_ = input.readDouble();
                            bitField0_ |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            // Reached when parseUnknownField returns false, as for an end-group
                            // tag; other unrecognised fields are kept in unknownFields and reading
                            // goes on.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        // dynamicMethod declares no checked exceptions, so the parse error leaves
                        // wrapped in a RuntimeException with the partly read message attached.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The values read are stored in this instance; the returned default carries none
                // of them.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (OfferConfig.class) {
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
