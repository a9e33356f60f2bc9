/*
 * Holds a three-field protobuf-lite message: a string name (field 1), request info (field 2) and
 * offer (field 3), with presence bits 1, 2 and 4 in bitField0_. Size and writing emit only the
 * fields that are present, in field-number order, followed by the unknown fields. Parsing sets the
 * same bits, and a repeated nested field merges into the earlier one. The builder writes through
 * copyOnWrite, so the shared default instance stays empty.
 */
package app.request;

import app.events.OfferRequest;
import app.events.RequestInfo;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A request the SDK puts into a page URL: its name ("ow" for the offerwall), the client's request info and, for the offerwall, its OfferRequest.
 */
public final class RequestMessage extends GeneratedMessageLite<RequestMessage, RequestMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * Built once, on the first GET_PARSER, with a double check under the class lock.
     */
    private static volatile Parser PARSER;
    static final RequestMessage DEFAULT_INSTANCE;
    /**
     * Nothing here clears a bit; whether a field is written depends on its presence bit, not on
     * whether the value equals its default.
     */
    int bitField0_;
    String name_ = "";
    RequestInfo requestInfo_;
    OfferRequest offer_;

    static {
        RequestMessage message = new RequestMessage();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private RequestMessage() {
    }

    public static RequestMessageBuilder newBuilder() {
        return new RequestMessageBuilder((byte) 0);
    }

    public final boolean hasName() {
        // True once setName has run or field 1 has been parsed, whatever the value.
        return (bitField0_ & 1) == 1;
    }

    public final RequestInfo getRequestInfo() {
        // Never returns null: absent request info reads as its type's default instance, and the
        // same rule applies to the offer below.
        return requestInfo_ == null ? RequestInfo.getDefaultInstance() : requestInfo_;
    }

    public final OfferRequest getOffer() {
        return offer_ == null ? OfferRequest.getDefaultInstance() : offer_;
    }

    /** The message as it goes into the URL: the request itself. */
    public final RequestMessage getMessage() {
        return this;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; once computed it is cached and returned
        // unchanged.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, name_);
        }
        if ((bitField0_ & 2) == 2) {
            // A nested message costs its tag, a length varint and the nested message's own size.
            size += CodedOutputStream.computeMessageSize(2, getRequestInfo());
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(3, getOffer());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // The order and conditions match getSerializedSize, so the written length equals the
        // cached size.
        if ((bitField0_ & 1) == 1) {
            output.writeString(1, name_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeMessage(2, getRequestInfo());
        }
        if ((bitField0_ & 4) == 4) {
            output.writeMessage(3, getOffer());
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestMessage();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:

                return null;
            case NEW_BUILDER:
                return new RequestMessageBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                RequestMessage other = (RequestMessage) arg1;
                // The name passes its presence bits to the visitor; the two nested messages are
                // visited by reference alone.
                name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
                requestInfo_ = visitor.visitMessage(requestInfo_, other.requestInfo_);
                offer_ = visitor.visitMessage(offer_, other.offer_);
                // Only a merge adds the other message's bits.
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
                        // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2, computed as
                        // field*8+2.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If the name appears more than once, the last value read is kept.
                            name_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            // A second occurrence merges into the first.
                            RequestInfo read = (RequestInfo) input.readMessage(RequestInfo.parser(), registry);
                            requestInfo_ = (bitField0_ & 2) == 2 ? requestInfo_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 2;
                        } else if (tag == 26) {
                            // A second occurrence merges into the first.
                            OfferRequest read = (OfferRequest) input.readMessage(OfferRequest.parser(), registry);
                            offer_ = (bitField0_ & 4) == 4 ? offer_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 4;
                        } else if (!parseUnknownField(tag, input)) {
                            // A false return from parseUnknownField stops the loop, the same way
                            // the end of input does.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message goes with the exception, which is wrapped
                        // unchecked because dynamicMethod declares no IOException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A plain I/O failure is recast as InvalidProtocolBufferException so that
                        // callers handle a single type.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // A non-null answer means initialized; nothing is checked.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RequestMessage.class) {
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
