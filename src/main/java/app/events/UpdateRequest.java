/*
 * Holds the settings request's fields as a protobuf-lite message that is built and written but
 * never read back. UpdateRequestBuilder sets each scalar field together with its presence bit in
 * bitField0_, and adds flags through addFlag. getSerializedSize and writeTo walk the same bits in
 * field order to emit only the fields that were set, then every flag. dynamicMethod supports
 * creating instances, freezing, builders and visitor merges.
 */
package app.events;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * The settings request (action "up"), with what the SDK gathered since start-up: field 1 the
 * advertising id, 2 its opt-out flag, 3 the install referrer, 4 its click and 5 its install-begin
 * time in seconds, 6 the instance id, 7 the hashed device id, and the package scan's figures: 8
 * the first install time, 9 the package count, 10 of the last 7 and 11 of the last 30 days, 12
 * the flags.
 */
public final class UpdateRequest extends GeneratedMessageLite<UpdateRequest, UpdateRequestBuilder> implements MessageLiteOrBuilder {
    static final UpdateRequest DEFAULT_INSTANCE;
    /**
     * Presence bits, one per field: 1, 2, 4, up to 1024 for fields 1 to 11. The repeated flags
     * field has no bit, because its length shows whether it is present.
     */
    int bitField0_;
    String advertisingId_ = "";
    boolean optOut_;
    String referrer_ = "";
    int referrerClickTime_;
    int installBeginTime_;
    String instanceId_ = "";
    String deviceId_ = "";
    long firstInstallTime_;
    int packageCount_;
    int packageCount7Days_;
    int packageCount30Days_;
    /**
     * Starts as the library's shared empty list, which cannot be modified, so addFlag copies it
     * before the first add.
     */
    IntList flags_ = GeneratedMessageLite.emptyIntList();

    static {
        // The shared default is frozen at class load; builders start from it and copy it before
        // they change anything.
        UpdateRequest message = new UpdateRequest();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private UpdateRequest() {
    }

    /**
     * The byte argument only selects the package-private constructor.
     */
    public static UpdateRequestBuilder newBuilder() {
        return new UpdateRequestBuilder((byte) 0);
    }

    /** For the builder: the list is copied first once the message was made immutable. */
    final void addFlag(int flag) {
        // A frozen list, such as the shared empty one or one frozen by MAKE_IMMUTABLE, is swapped
        // for a modifiable copy, so earlier messages that share it keep their contents.
        if (!flags_.isModifiable()) {
            flags_ = mutableCopy(flags_);
        }
        flags_.addInt(flag);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not computed; once computed the size is cached and not recomputed, so fields
        // must not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeStringSize(1, advertisingId_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(2, optOut_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, referrer_);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, referrerClickTime_);
        }
        if ((bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeInt32Size(5, installBeginTime_);
        }
        if ((bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeStringSize(6, instanceId_);
        }
        if ((bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeStringSize(7, deviceId_);
        }
        if ((bitField0_ & 128) == 128) {
            // Field 8 is a 64-bit varint, whereas fields 4, 5 and 9 to 11 are 32-bit.
            size += CodedOutputStream.computeInt64Size(8, firstInstallTime_);
        }
        if ((bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(9, packageCount_);
        }
        if ((bitField0_ & 512) == 512) {
            size += CodedOutputStream.computeInt32Size(10, packageCount7Days_);
        }
        if ((bitField0_ & 1024) == 1024) {
            size += CodedOutputStream.computeInt32Size(11, packageCount30Days_);
        }
        // Flags are written one tag per element, not packed: three flags of value 5 cost 2 bytes
        // each (tag 96 and value 5, one byte apiece), 6 in total, and a negative flag takes 10
        // value bytes.
        for (int i = 0; i < flags_.size(); i++) {
            size += CodedOutputStream.computeInt32Size(12, flags_.getInt(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeString(1, advertisingId_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeBool(2, optOut_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(3, referrer_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeInt32(4, referrerClickTime_);
        }
        if ((bitField0_ & 16) == 16) {
            output.writeInt32(5, installBeginTime_);
        }
        if ((bitField0_ & 32) == 32) {
            output.writeString(6, instanceId_);
        }
        if ((bitField0_ & 64) == 64) {
            output.writeString(7, deviceId_);
        }
        if ((bitField0_ & 128) == 128) {
            output.writeInt64(8, firstInstallTime_);
        }
        if ((bitField0_ & 256) == 256) {
            output.writeInt32(9, packageCount_);
        }
        if ((bitField0_ & 512) == 512) {
            output.writeInt32(10, packageCount7Days_);
        }
        if ((bitField0_ & 1024) == 1024) {
            output.writeInt32(11, packageCount30Days_);
        }
        // This loop writes the same one-tag-per-element layout that getSerializedSize counted, so
        // the two must change together.
        for (int i = 0; i < flags_.size(); i++) {
            output.writeInt32(12, flags_.getInt(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateRequest();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the flags list so later additions go through the copy in addFlag.
                flags_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new UpdateRequestBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                UpdateRequest other = (UpdateRequest) arg1;
                // Both bit sets are read before any field is visited, so every field is judged by
                // the presence state from before this merge.
                int mine = bitField0_;
                int theirs = other.bitField0_;
                advertisingId_ = visitor.visitString((mine & 1) != 0, advertisingId_, (theirs & 1) != 0, other.advertisingId_);
                optOut_ = visitor.visitBoolean((mine & 2) != 0, optOut_, (theirs & 2) != 0, other.optOut_);
                referrer_ = visitor.visitString((mine & 4) != 0, referrer_, (theirs & 4) != 0, other.referrer_);
                referrerClickTime_ = visitor.visitInt((mine & 8) != 0, referrerClickTime_, (theirs & 8) != 0, other.referrerClickTime_);
                installBeginTime_ = visitor.visitInt((mine & 16) != 0, installBeginTime_, (theirs & 16) != 0, other.installBeginTime_);
                instanceId_ = visitor.visitString((mine & 32) != 0, instanceId_, (theirs & 32) != 0, other.instanceId_);
                deviceId_ = visitor.visitString((mine & 64) != 0, deviceId_, (theirs & 64) != 0, other.deviceId_);
                firstInstallTime_ = visitor.visitLong((mine & 128) != 0, firstInstallTime_, (theirs & 128) != 0, other.firstInstallTime_);
                packageCount_ = visitor.visitInt((mine & 256) != 0, packageCount_, (theirs & 256) != 0, other.packageCount_);
                packageCount7Days_ = visitor.visitInt((mine & 512) != 0, packageCount7Days_, (theirs & 512) != 0, other.packageCount7Days_);
                packageCount30Days_ = visitor.visitInt((mine & 1024) != 0, packageCount30Days_, (theirs & 1024) != 0, other.packageCount30Days_);
                // The visitor decides how the two flag lists combine; during a merge, the other
                // message's flags are expected to be appended.
                flags_ = visitor.visitIntList(flags_, other.flags_);
                // Bits are combined only when merging; for example 0b101 merged with 0b010 gives
                // 0b111.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Parsing and parser requests end up here as UnsupportedOperationException, so this
            // type can be serialized but not parsed.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
