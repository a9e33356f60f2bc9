/*
 * Protobuf-lite message wrapping one optional Payload as field 1, the client's session figures,
 * with its presence in bit 1 of bitField0_. RequestInfoBuilder sets the Payload on a copy of the
 * shared DEFAULT_INSTANCE. getSerializedSize and writeTo emit it as a nested, length-prefixed
 * message only when the bit is on. The runtime calls dynamicMethod for parsing, merging, builder
 * creation and the lazily made parser.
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
 * What a server client adds to a request: field 1 the client's session figures.
 */
public final class RequestInfo extends GeneratedMessageLite<RequestInfo, RequestInfoBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final RequestInfo DEFAULT_INSTANCE;
    int bitField0_;
    /**
     * May be null while unset; read it through getClientInfo, which substitutes the empty Payload.
     */
    Payload clientInfo_;

    static {
        RequestInfo message = new RequestInfo();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private RequestInfo() {
    }

    public static RequestInfoBuilder newBuilder() {
        return new RequestInfoBuilder((byte) 0);
    }

    public static RequestInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /** An empty request info, for a request builder to fill in. */
    public static RequestInfo create() {
        // Returns the same shared, immutable DEFAULT_INSTANCE as getDefaultInstance on every call.
        return DEFAULT_INSTANCE;
    }

    public final Payload getClientInfo() {
        // Never returns null: an unset field yields Payload's default instance, whose fields are
        // all unset.
        return clientInfo_ == null ? Payload.getDefaultInstance() : clientInfo_;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; once stored, the cached size is returned.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            // Tag, length varint and the Payload's own size: a Payload with only session start 100
            // is 2 bytes, so 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeMessageSize(1, getClientInfo());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeMessage(1, getClientInfo());
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestInfo();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new RequestInfoBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                RequestInfo other = (RequestInfo) arg1;
                // The nested Payload is handed to the visitor whole, without the presence bits.
                clientInfo_ = visitor.visitMessage(clientInfo_, other.clientInfo_);
                // Only a merge takes on the other side's presence bit; other visitors leave
                // bitField0_ unchanged.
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
                        // Tag 10 is field 1 length-delimited (1 << 3 | 2); the nested bytes are
                        // parsed with Payload.parser() and the registry passed in.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A second occurrence merges into the first.
                            Payload read = (Payload) input.readMessage(Payload.parser(), registry);
                            clientInfo_ = (bitField0_ & 1) == 1 ? clientInfo_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 1;
                        } else if (!parseUnknownField(tag, input)) {
                            // Reached when parseUnknownField returns false, as for an end-group
                            // tag; other unrecognised fields go into unknownFields.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        // dynamicMethod has no throws clause, so the error is wrapped in a
                        // RuntimeException holding the partly read message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The parsed Payload is stored in this instance; the returned default does not
                // hold it.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RequestInfo.class) {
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
