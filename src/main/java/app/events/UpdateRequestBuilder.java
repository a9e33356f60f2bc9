/*
 * Fills an UpdateRequest one field at a time, with chained setters that also set each field's
 * presence bit, so that only fields given a value are serialized. Each change first calls
 * copyOnWrite, so a message already built from this builder is not altered by later calls.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UpdateRequestBuilder extends GeneratedMessageLite.Builder<UpdateRequest, UpdateRequestBuilder> implements MessageLiteOrBuilder {
    /** Used by newBuilder and NEW_BUILDER; the byte is ignored. */
    UpdateRequestBuilder(byte b) {
        super(UpdateRequest.DEFAULT_INSTANCE);
    }

    /** The message to set a field on, with the field's presence bit set. */
    private UpdateRequest set(int bit) {
        // copyOnWrite must come before instance is read, because it may replace instance with a
        // fresh mutable copy.
        copyOnWrite();
        UpdateRequest message = instance;
        // The bit is set before the value is stored, and no value is checked, so a null string is
        // stored and still marked as present.
        message.bitField0_ |= bit;
        return message;
    }

    public final UpdateRequestBuilder setAdvertisingId(String value) {
        set(1).advertisingId_ = value;
        return this;
    }

    public final UpdateRequestBuilder setOptOut(boolean value) {
        set(2).optOut_ = value;
        return this;
    }

    public final UpdateRequestBuilder setReferrer(String value) {
        set(4).referrer_ = value;
        return this;
    }

    public final UpdateRequestBuilder setReferrerClickTime(int value) {
        set(8).referrerClickTime_ = value;
        return this;
    }

    public final UpdateRequestBuilder setInstallBeginTime(int value) {
        set(16).installBeginTime_ = value;
        return this;
    }

    public final UpdateRequestBuilder setInstanceId(String value) {
        set(32).instanceId_ = value;
        return this;
    }

    public final UpdateRequestBuilder setDeviceId(String value) {
        set(64).deviceId_ = value;
        return this;
    }

    public final UpdateRequestBuilder setFirstInstallTime(long value) {
        set(128).firstInstallTime_ = value;
        return this;
    }

    public final UpdateRequestBuilder setPackageCount(int value) {
        set(256).packageCount_ = value;
        return this;
    }

    public final UpdateRequestBuilder setPackageCount7Days(int value) {
        set(512).packageCount7Days_ = value;
        return this;
    }

    public final UpdateRequestBuilder setPackageCount30Days(int value) {
        set(1024).packageCount30Days_ = value;
        return this;
    }

    public final UpdateRequestBuilder addFlags(int[] values) {
        // Called even for an empty array, so the builder's message is private before any flag is
        // added; a null array throws from the loop.
        copyOnWrite();
        for (int value : values) {
            // Each flag goes through addFlag, which copies a frozen list first; order is kept, and
            // duplicates are kept.
            instance.addFlag(value);
        }
        return this;
    }
}
