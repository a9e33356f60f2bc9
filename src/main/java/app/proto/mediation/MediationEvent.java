/*
 * Holds one mediation event as a protobuf-lite message and moves it to and from the wire. Each
 * optional scalar field has a bit in bitField0_ that the builder or the parser sets.
 * getSerializedSize and writeTo emit a field only when its bit is set, always in field-number
 * order, with the repeated results after the scalars and unknown fields last. Parsing runs through
 * dynamicMethod's MERGE_FROM_STREAM case and merging through its VISIT case. The builder changes a
 * private copy through copyOnWrite, so an instance already built is left as it was.
 */
package app.proto.mediation;

import app.proto.ads.AdRequestInfo;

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
 * One mediated load and show, sent with "stat". Bits: 1 request (field 1), 2 timestamp (field 2,
 * int64 ms), 4 extra (field 3, the config's token), 8 load time (field 4, int32 ms), 16 click
 * delay (field 5, int32 ms), 32 duration (field 6, int32 s); field 7 the results, in order.
 */
public final class MediationEvent extends GeneratedMessageLite<MediationEvent, MediationEventBuilder> implements MessageLiteOrBuilder {
    /**
     * Created on the first GET_PARSER under the class lock; volatile so that a thread seeing it
     * non-null also sees it fully constructed.
     */
    private static volatile Parser PARSER;
    /**
     * The shared empty message that every builder starts from. The static block freezes it, so
     * adding a result to it first copies the list.
     */
    static final MediationEvent DEFAULT_INSTANCE;
    /**
     * A bit stays set once set, because nothing here clears it, so a field set to its default
     * value is still written.
     */
    int bitField0_;
    AdRequestInfo request_;
    long timestamp_;
    String extra_ = "";
    int loadTime_;
    int clickDelay_;
    int durationSeconds_;
    /**
     * Starts as the shared empty list; addResult swaps in a mutable copy whenever the list is not
     * modifiable.
     */
    ProtobufList results_ = emptyProtobufList();

    static {
        MediationEvent event = new MediationEvent();
        DEFAULT_INSTANCE = event;
        event.makeImmutable();
    }

    private MediationEvent() {
    }

    public static MediationEventBuilder newBuilder() {
        return new MediationEventBuilder((byte) 0);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final AdRequestInfo getRequest() {
        // Never returns null: a missing request reads as AdRequestInfo's default. If setRequest
        // stored null, bit 1 is still set, so field 1 is written as that default message.
        return request_ == null ? AdRequestInfo.getDefaultInstance() : request_;
    }

    public final long getTimestamp() {
        return timestamp_;
    }

    public final int getLoadTime() {
        return loadTime_;
    }

    /** For the builder: the list is copied first once the message was made immutable. */
    final void addResult(EventResultEntry entry) {
        if (!results_.isModifiable()) {
            results_ = mutableCopy(results_);
        }
        results_.add(entry);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size has not been computed yet. Nothing here resets the cache, so the value
        // reflects the fields as they were at the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, getRequest());
        }
        // Each set field adds its tag plus its payload. Example: a timestamp of 1000 adds one tag
        // byte and a two-byte varint, 3 bytes in all.
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, timestamp_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, extra_);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, loadTime_);
        }
        if ((bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, clickDelay_);
        }
        if ((bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(6, durationSeconds_);
        }
        // Each entry costs a tag, a length prefix and its own size; an empty list adds nothing.
        for (Object entry : results_) {
            size += CodedOutputStream.computeMessageSize(7, (EventResultEntry) entry);
        }
        // Fields the parser did not recognise are kept and counted, so they survive a
        // parse-and-write round trip.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Must write exactly the fields getSerializedSize counted, in the same order, or the
        // cached size and the bytes written disagree.
        if ((bitField0_ & 1) == 1) {
            output.writeMessage(1, getRequest());
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt64(2, timestamp_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(3, extra_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeInt32(4, loadTime_);
        }
        if ((bitField0_ & 16) == 16) {
            output.writeInt32(5, clickDelay_);
        }
        if ((bitField0_ & 32) == 32) {
            output.writeInt32(6, durationSeconds_);
        }
        for (Object entry : results_) {
            output.writeMessage(7, (EventResultEntry) entry);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediationEvent();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Only the results list can be frozen; the scalars and the request reference stay
                // as they are.
                results_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new MediationEventBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                MediationEvent other = (MediationEvent) arg1;
                // The request is visited by reference alone, without bit 1, while the scalars
                // below also pass their presence bits.
                request_ = visitor.visitMessage(request_, other.request_);
                timestamp_ = visitor.visitLong((bitField0_ & 2) == 2, timestamp_, (other.bitField0_ & 2) == 2, other.timestamp_);
                extra_ = visitor.visitString((bitField0_ & 4) == 4, extra_, (other.bitField0_ & 4) == 4, other.extra_);
                loadTime_ = visitor.visitInt((bitField0_ & 8) == 8, loadTime_, (other.bitField0_ & 8) == 8, other.loadTime_);
                clickDelay_ = visitor.visitInt((bitField0_ & 16) == 16, clickDelay_, (other.bitField0_ & 16) == 16, other.clickDelay_);
                durationSeconds_ = visitor.visitInt((bitField0_ & 32) == 32, durationSeconds_, (other.bitField0_ & 32) == 32, other.durationSeconds_);
                results_ = visitor.visitList(results_, other.results_);
                // Only a merge ORs in the other side's bits; any other visitor leaves this
                // message's bits unchanged.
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
                        // A tag is the field number shifted left three bits plus the wire type.
                        // Field 1 as a length-delimited message gives 1*8+2 = 10, field 2 as a
                        // varint gives 16, and field 7 gives 7*8+2 = 58.
                        int tag = input.readTag();
                        // Tag 0 means the input has ended.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A second occurrence merges into the first.
                            AdRequestInfo read = (AdRequestInfo) input.readMessage(AdRequestInfo.parser(), registry);
                            request_ = (bitField0_ & 1) == 1 ? request_.toBuilder().mergeFrom(read).build() : read;
                            bitField0_ |= 1;
                        } else if (tag == 16) {
                            bitField0_ |= 2;
                            timestamp_ = input.readInt64();
                        } else if (tag == 26) {
                            extra_ = input.readString();
                            bitField0_ |= 4;
                        } else if (tag == 32) {
                            bitField0_ |= 8;
                            loadTime_ = input.readInt32();
                        } else if (tag == 40) {
                            bitField0_ |= 16;
                            clickDelay_ = input.readInt32();
                        } else if (tag == 48) {
                            bitField0_ |= 32;
                            durationSeconds_ = input.readInt32();
                        } else if (tag == 58) {
                            // Each occurrence of field 7 appends one entry, so the list keeps wire
                            // order and any duplicates.
                            addResult((EventResultEntry) input.readMessage(EventResultEntry.parser(), registry));
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception, which is then
                        // wrapped unchecked because dynamicMethod declares no IOException.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message, so callers see a single exception type.
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                // Any non-null answer reports the message as initialized; no field is checked.
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MediationEvent.class) {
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
