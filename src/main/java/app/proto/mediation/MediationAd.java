/*
 * Holds one network entry of a mediation config. It extends GeneratedMessageLite without a builder
 * type and has no setters, so its values come from parsing, which MediationConfig does through
 * parser(). Four optional fields each have a presence bit, and getSerializedSize and writeTo emit
 * a field only when its bit is set, then the unknown fields. The network number goes through
 * AdNetwork.forNumber both when parsed and when read by getNetwork.
 */
package app.proto.mediation;

import com.google.protobuf.ByteString;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One network of a mediation config. Bits: 1 network (field 1, enum), 2 primary id (field 2),
 * 4 secondary id (field 3), 8 identifier (field 4, bytes the events echo back).
 */
public final class MediationAd extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final MediationAd DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * 1 is ADMOB's number, so an unset network reads as ADMOB.
     */
    int network_ = 1;
    /**
     * Empty defaults; the getters return them unchanged while the matching bit is clear.
     */
    String primaryId_ = "";
    String secondaryId_ = "";
    ByteString identifier_ = ByteString.EMPTY;

    static {
        MediationAd ad = new MediationAd();
        DEFAULT_INSTANCE = ad;
        ad.makeImmutable();
    }

    private MediationAd() {
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * True only after a known network number was parsed or merged in.
     */
    public final boolean hasNetwork() {
        return (bitField0_ & 1) == 1;
    }

    public final AdNetwork getNetwork() {
        // A number AdNetwork doesn't know would also read as ADMOB, so getNetwork alone can't tell
        // an unset network from ADMOB; hasNetwork can.
        AdNetwork network = AdNetwork.forNumber(network_);
        return network == null ? AdNetwork.ADMOB : network;
    }

    public final String getPrimaryId() {
        return primaryId_;
    }

    /**
     * Bit 4 tells a secondary id that was sent, even an empty one, from none at all.
     */
    public final boolean hasSecondaryId() {
        return (bitField0_ & 4) == 4;
    }

    public final String getSecondaryId() {
        return secondaryId_;
    }

    /**
     * Returned as parsed; empty when bit 8 is clear.
     */
    public final ByteString getIdentifier() {
        return identifier_;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // The enum size is the varint of the number plus the tag: 2 bytes for any of the six
            // networks.
            size += CodedOutputStream.computeEnumSize(1, network_);
        }
        if ((bitField0_ & 2) == 2) {
            // For a primary id of 20 ASCII characters: one tag byte, one length byte and 20 bytes,
            // so 22.
            size += CodedOutputStream.computeStringSize(2, primaryId_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, secondaryId_);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, identifier_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            // writeInt32 writes the same varint that computeEnumSize counts, so the written length
            // matches getSerializedSize.
            output.writeInt32(1, network_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(2, primaryId_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(3, secondaryId_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeBytes(4, identifier_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationAd();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediationAd other = (MediationAd) arg1;
                // Each field is visited with both sides' presence; under MergeFromVisitor a field
                // set in other replaces this one's, and the bits are then ORed.
                network_ = visitor.visitInt(hasNetwork(), network_, other.hasNetwork(), other.network_);
                primaryId_ = visitor.visitString((bitField0_ & 2) == 2, primaryId_, (other.bitField0_ & 2) == 2, other.primaryId_);
                secondaryId_ = visitor.visitString(hasSecondaryId(), secondaryId_, other.hasSecondaryId(), other.secondaryId_);
                identifier_ = visitor.visitByteString((bitField0_ & 8) == 8, identifier_, (other.bitField0_ & 8) == 8, other.identifier_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a
                        // varint, 18, 26 and 34 are fields 2 to 4 length-delimited, and 0 means
                        // the input has ended.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // A network this SDK doesn't know is kept as an unknown field, and
                            // hasNetwork() stays false: AdapterFactory then finds no adapter.
                            int value = input.readInt32();
                            if (AdNetwork.forNumber(value) == null) {
                                // For, say, 9, network_ keeps its previous value and writeTo
                                // repeats the 9 only through unknownFields.
                                mergeVarintField(1, value);
                            } else {
                                bitField0_ |= 1;
                                network_ = value;
                            }
                        } else if (tag == 18) {
                            // A later occurrence of the same string field replaces the earlier
                            // one; the same holds for fields 3 and 4.
                            primaryId_ = input.readString();
                            bitField0_ |= 2;
                        } else if (tag == 26) {
                            secondaryId_ = input.readString();
                            bitField0_ |= 4;
                        } else if (tag == 34) {
                            // readBytes keeps the raw bytes without decoding them as text.
                            identifier_ = input.readBytes();
                            bitField0_ |= 8;
                        } else if (!parseUnknownField(tag, input)) {
                            // parseUnknownField stores everything else and returns false only for
                            // an end-group tag, which stops the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The entry read so far travels with the exception, wrapped in an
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
                // Double-checked locking on the volatile field; parser() and MediationConfig's
                // parsing share this one instance.
                if (PARSER == null) {
                    synchronized (MediationAd.class) {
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
