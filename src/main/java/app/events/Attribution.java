/*
 * Holds a protobuf-lite message with three optional fields: an int32 rank at field 2, an int32
 * value at field 3 and a string label at field 4. Each field has a presence bit in bitField0_, and
 * size counting and writing both skip any field whose bit is clear, then append the unknown fields
 * kept from parsing. New instances start from the frozen DEFAULT_INSTANCE, either through the
 * shared parser or through AttributionBuilder. dynamicMethod is the single entry the protobuf
 * runtime calls to create, merge, parse and look up the parser.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Attribution extends GeneratedMessageLite<Attribution, AttributionBuilder> implements MessageLiteOrBuilder {
    /**
     * Built lazily on the first GET_PARSER request. It is volatile so that the double-checked lock
     * in dynamicMethod hands other threads a fully built parser.
     */
    private static volatile Parser PARSER;
    static final Attribution DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for rank_, 2 for value_ and 4 for label_. A field whose bit is clear is
     * neither counted nor written, whatever its variable holds.
     */
    int bitField0_;
    private int rank_;
    int value_;
    String label_ = "";

    static {
        Attribution attribution = new Attribution();
        DEFAULT_INSTANCE = attribution;
        // Freezes the shared default, so builders work on a copy of it and never on the template
        // itself.
        attribution.makeImmutable();
    }

    private Attribution() {
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AttributionBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call and caches the total after that.
        // Because the cache is reused, the fields must not change once the size has been taken.
        int serializedSize = memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int i = 0;
        if ((bitField0_ & 1) == 1) {
            // For example, rank_ 5 costs one tag byte and one varint byte, 2 bytes in all. A
            // negative int32 is sign-extended to ten varint bytes, so rank_ -1 costs 11.
            i = 0 + CodedOutputStream.computeInt32Size(2, rank_);
        }
        if ((bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeInt32Size(3, value_);
        }
        if ((bitField0_ & 4) == 4) {
            // For example, label_ "hi" costs a tag byte, a length byte and two UTF-8 bytes, 4
            // bytes in all.
            i += CodedOutputStream.computeStringSize(4, label_);
        }
        int computeSize = unknownFields.getSerializedSize() + i;
        memoizedSerializedSize = computeSize;
        return computeSize;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending field-number order, the same order in which
        // getSerializedSize counts them.
        if ((bitField0_ & 1) == 1) {
            codedOutputStream.writeInt32(2, rank_);
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeInt32(3, value_);
        }
        if ((bitField0_ & 4) == 4) {
            codedOutputStream.writeString(4, label_);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Attribution();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new AttributionBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) obj;
                Attribution attribution = (Attribution) obj2;
                // Each visit call receives the presence of both sides. During a merge, the other
                // message's value wins when its bit is set, and this message keeps its own value
                // otherwise.
                this.rank_ = visitor.visitInt((this.bitField0_ & 1) == 1, this.rank_, (attribution.bitField0_ & 1) == 1, attribution.rank_);
                this.value_ = visitor.visitInt((this.bitField0_ & 2) == 2, this.value_, (attribution.bitField0_ & 2) == 2, attribution.value_);
                this.label_ = visitor.visitString((this.bitField0_ & 4) == 4, this.label_, (attribution.bitField0_ & 4) == 4, attribution.label_);
                // Presence bits are combined only for a merge, so other visitors leave them
                // unchanged. After the OR, a field that was set in either message counts as
                // present.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= attribution.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream dataReader = (CodedInputStream) obj;
                // Reads one tag at a time until readTag returns 0 at end of input or
                // parseUnknownField refuses a tag. A tag is the field number times 8 plus the wire
                // type, so 16 is field 2 as a varint, 24 is field 3 as a varint and 34 is field 4
                // length-delimited.
                while (!z) {
                    try {
                        int readTag = dataReader.readTag();
                        if (readTag != 0) {
                            if (readTag == 16) {
                                this.bitField0_ |= 1;
                                this.rank_ = dataReader.readInt32();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 2;
                                this.value_ = dataReader.readInt32();
                            } else if (readTag == 34) {
                                String readString = dataReader.readString();
                                this.bitField0_ |= 4;
                                this.label_ = readString;
                            } else if (!parseUnknownField(readTag, dataReader)) {
                                z = true;
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception before it is
                        // wrapped, so the fields read before the failure can still be inspected.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        String message = e2.getMessage();
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(message);
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // The merged fields stay in this instance; the value returned here is only the
                // shared default.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Attribution.class) {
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
