/*
 * Holds and serializes the "conf" request as a protobuf lite message. A ConfigRequestBuilder fills
 * it through copyOnWrite, then getSerializedSize and writeTo emit the fields in number order, each
 * under the same guard, followed by any unknown fields. dynamicMethod is the single entry point
 * the protobuf runtime calls for copying, merging, parsing and getting the parser, chosen by
 * MethodToInvoke. Parsing reads only fields 2 and 3; everything else, field 1 included, goes
 * through parseUnknownField.
 */
package app.proto.mediation;

import app.proto.ads.AdRequestInfo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The "conf" request. Field 1 the client's request info, which the server client sets and this
 * class keeps as it is given (parsed back, it stays among the unknown fields); bits: 1 request
 * (field 2), 2 token of the previous config (field 3).
 */
public final class ConfigRequest extends GeneratedMessageLite<ConfigRequest, ConfigRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Built lazily in GET_PARSER; volatile so the double-checked locking there publishes a fully
     * constructed parser.
     */
    private static volatile Parser PARSER;
    /**
     * Immutable empty instance: builders start from it and GET_DEFAULT_INSTANCE returns it.
     */
    static final ConfigRequest DEFAULT_INSTANCE;
    /**
     * Field 1 has no bit here; its presence is requestInfo_ being non-null.
     */
    int bitField0_;
    GeneratedMessageLite requestInfo_;
    AdRequestInfo request_;
    String token_ = "";

    static {
        ConfigRequest request = new ConfigRequest();
        DEFAULT_INSTANCE = request;
        request.makeImmutable();
    }

    private ConfigRequest() {
    }

    public static ConfigRequestBuilder newBuilder() {
        return new ConfigRequestBuilder((byte) 0);
    }

    /**
     * Never returns null: an unset request reads as AdRequestInfo's default instance, which is
     * also what gets written if bit 1 is set while request_ is null.
     */
    public final AdRequestInfo getRequest() {
        return request_ == null ? AdRequestInfo.getDefaultInstance() : request_;
    }

    public final boolean hasToken() {
        return (bitField0_ & 2) == 2;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call; after that the cached sum is
        // returned, which relies on the message not changing once built.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (requestInfo_ != null) {
            // Written whenever non-null, with no presence bit; its size is counted from the
            // message itself.
            size += CodedOutputStream.computeMessageSize(1, requestInfo_);
        }
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(2, getRequest());
        }
        if ((bitField0_ & 2) == 2) {
            // For example a 10-character ASCII token adds 12 bytes: one tag byte, one length byte
            // and the 10 characters.
            size += CodedOutputStream.computeStringSize(3, token_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Must write the same fields under the same conditions as getSerializedSize, since the
        // serialized length is taken from that sum.
        if (requestInfo_ != null) {
            output.writeMessage(1, requestInfo_);
        }
        if ((bitField0_ & 1) == 1) {
            output.writeMessage(2, getRequest());
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(3, token_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConfigRequest();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ConfigRequestBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                ConfigRequest other = (ConfigRequest) arg1;
                // Each field is combined by the visitor; bits are ORed only for MergeFromVisitor,
                // so any other visitor leaves this message's presence unchanged.
                requestInfo_ = visitor.visitMessage(requestInfo_, other.requestInfo_);
                request_ = visitor.visitMessage(request_, other.request_);
                token_ = visitor.visitString(hasToken(), token_, other.hasToken(), other.token_);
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
                        int tag = input.readTag();
                        // Tag 0 means the input ended; a tag is the field number times 8 plus the
                        // wire type, so 18 is field 2 length-delimited and 26 is field 3
                        // length-delimited.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 18) {
                            // A second occurrence merges into the first.
                            AdRequestInfo read = (AdRequestInfo) input.readMessage(AdRequestInfo.parser(), registry);
                            // Merging follows the protobuf rule for a singular message field seen
                            // twice: the second one's set fields are laid over the first's.
                            request_ = (bitField0_ & 1) == 1 ? request_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 1;
                        } else if (tag == 26) {
                            token_ = input.readString();
                            bitField0_ |= 2;
                        } else if (!parseUnknownField(tag, input)) {
                            // parseUnknownField stores any other field, field 1 included, and
                            // returns false only on an end-group tag, which also stops the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, wrapped in an
                        // unchecked one because dynamicMethod declares none.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other read errors are turned into InvalidProtocolBufferException so both
                        // paths carry the same kind of cause and the unfinished message.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unsynchronized check skips the lock once the parser exists; the second check
                // inside stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ConfigRequest.class) {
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
