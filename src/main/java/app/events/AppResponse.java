/*
 * Holds a protobuf-lite reply: a repeated list of AppCandidate messages and three optional
 * strings. parseFrom runs the library's parser, which fills a fresh instance through the
 * MERGE_FROM_STREAM case of dynamicMethod. The per-index getters then read candidate fields
 * without exposing the list. Presence bits decide which strings are sized and written, and unknown
 * fields are kept, so bytes written back keep everything that was read.
 */
package app.events;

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
 * The reply to an AppRequest: field 1 the candidates, 2 an HTML payload, 3 the payload's name, 4 the source URL the ad's links are built on.
 */
public final class AppResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built lazily on the first GET_PARSER request under double-checked locking; volatile
     * publishes the finished parser to other threads.
     */
    private static volatile Parser PARSER;
    static final AppResponse DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for payload, 2 for payloadName, 4 for source. The candidate list has no
     * bit; it is present when it is non-empty.
     */
    int bitField0_;
    /**
     * Starts as the library's shared empty list, which cannot be modified; addCandidate swaps in a
     * copy before the first add.
     */
    ProtobufList candidate_ = emptyProtobufList();
    String payload_ = "";
    String payloadName_ = "";
    String source_ = "";

    static {
        AppResponse message = new AppResponse();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private AppResponse() {
    }

    public static AppResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for malformed bytes; an empty array gives a
        // message with no candidates and empty strings.
        return (AppResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final int getCandidateCount() {
        return candidate_.size();
    }

    public final AppCandidate getCandidate(int index) {
        // index must lie in 0 to getCandidateCount()-1; otherwise the list throws
        // IndexOutOfBoundsException.
        return (AppCandidate) candidate_.get(index);
    }

    final void addCandidate(AppCandidate value) {
        // After MAKE_IMMUTABLE the list refuses writes, so a mutable copy replaces it, and later
        // appends go to that copy.
        if (!candidate_.isModifiable()) {
            candidate_ = mutableCopy(candidate_);
        }
        candidate_.add(value);
    }

    public final boolean hasPayload() {
        return (bitField0_ & 1) == 1;
    }

    public final String getPayload() {
        // Gives the empty string, never null, when the field was absent; hasPayload tells an empty
        // value from a missing one.
        return payload_;
    }

    public final boolean hasPayloadName() {
        return (bitField0_ & 2) == 2;
    }

    public final String getPayloadName() {
        return payloadName_;
    }

    public final boolean hasSource() {
        return (bitField0_ & 4) == 4;
    }

    public final String getSource() {
        return source_;
    }

    public final String getCandidateName(int index) {
        // Each per-index getter looks up the candidate first, so an out-of-range index fails
        // before any field is read.
        return getCandidate(index).getName();
    }

    public final int getCandidateWeight(int index) {
        return getCandidate(index).getWeight();
    }

    public final String getCandidateTitle(int index) {
        return getCandidate(index).getTitle();
    }

    public final String getCandidateDescription(int index) {
        return getCandidate(index).getDescription();
    }

    public final String getCandidateIcon(int index) {
        return getCandidate(index).getIcon();
    }

    public final String getCandidateImage(int index) {
        return getCandidate(index).getImage();
    }

    public final String getCandidateLandingUrl(int index) {
        return getCandidate(index).getLandingUrl();
    }

    public final String getCandidateOfferId(int index) {
        return getCandidate(index).getOfferId();
    }

    public final String getCandidateClickUrl(int index) {
        return getCandidate(index).getClickUrl();
    }

    public final boolean getCandidateTrackable(int index) {
        return getCandidate(index).getTrackable();
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Object value : candidate_) {
            // Each candidate costs its tag, a length prefix and its own serialized size, summed
            // element by element.
            size += CodedOutputStream.computeMessageSize(1, (AppCandidate) value);
        }
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(2, payload_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(3, payloadName_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(4, source_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (Object value : candidate_) {
            // Candidates are written first, in list order, matching how they are read back, so a
            // round trip keeps their order.
            output.writeMessage(1, (AppCandidate) value);
        }
        if ((bitField0_ & 1) == 1) {
            output.writeString(2, payload_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(3, payloadName_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(4, source_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppResponse();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the candidate list; the String fields are already immutable.
                candidate_.makeImmutable();
                return null;
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AppResponse other = (AppResponse) arg1;
                // During a merge, the other message's candidates are appended after this one's.
                candidate_ = visitor.visitList(candidate_, other.candidate_);
                payload_ = visitor.visitString(hasPayload(), payload_, other.hasPayload(), other.payload_);
                payloadName_ = visitor.visitString(hasPayloadName(), payloadName_, other.hasPayloadName(), other.payloadName_);
                source_ = visitor.visitString(hasSource(), source_, other.hasSource(), other.source_);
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
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1, length-delimited. Each occurrence adds one
                            // candidate, parsed by AppCandidate's own parser with the same
                            // registry.
                            addCandidate((AppCandidate) input.readMessage(AppCandidate.parser(), registry));
                        } else if (tag == 18) {
                            // Tags 18, 26 and 34 are fields 2 to 4 as length-delimited strings; if
                            // a field appears twice, the last value read is kept.
                            payload_ = input.readString();
                            bitField0_ |= 1;
                        } else if (tag == 26) {
                            payloadName_ = input.readString();
                            bitField0_ |= 2;
                        } else if (tag == 34) {
                            source_ = input.readString();
                            bitField0_ |= 4;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message, then wraps the exception unchecked because
                        // dynamicMethod declares no checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The fields were filled in place on this instance; the returned value is not the
                // parsed result.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // Any non-null answer reports the message as initialized, since no field is
                // required.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AppResponse.class) {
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
