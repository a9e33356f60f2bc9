/*
 * Builder for Batch. Each setter calls copyOnWrite to get a private working instance, stores its
 * value, sets the matching presence bit and returns this for chaining. Adding to the list is
 * delegated to Batch's static helpers, which do the null checks and copy the frozen list. The has
 * and get methods read straight from the working instance.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class BatchBuilder extends GeneratedMessageLite.Builder<Batch, BatchBuilder> implements MessageLiteOrBuilder {
    private BatchBuilder() {
        super(Batch.DEFAULT_INSTANCE);
    }

    public final BatchBuilder setCount(int i) {
        copyOnWrite();
        Batch batch = instance;
        batch.bitField0_ |= 8;
        batch.count_ = i;
        return this;
    }

    /**
     * Takes no argument, stores true and sets bit 16.
     */
    public final BatchBuilder setDone() {
        copyOnWrite();
        Batch batch = instance;
        batch.bitField0_ |= 16;
        batch.done_ = true;
        return this;
    }

    public final BatchBuilder setLevel(int i) {
        copyOnWrite();
        Batch batch = instance;
        batch.bitField0_ |= 32;
        batch.level_ = i;
        return this;
    }

    public final BatchBuilder setPayload(Payload payload) {
        copyOnWrite();
        Batch batch = instance;
        // The null check runs after copyOnWrite, so a null payload still causes the copy but
        // leaves the field and bit 1 unchanged.
        Objects.requireNonNull(payload);
        batch.payload_ = payload;
        batch.bitField0_ |= 1;
        return this;
    }

    public final BatchBuilder setTag(String str) {
        copyOnWrite();
        Batch batch = instance;
        Objects.requireNonNull(str);
        batch.bitField0_ |= 2;
        batch.tag_ = str;
        return this;
    }

    public final BatchBuilder setTimestamp(long j) {
        copyOnWrite();
        Batch batch = instance;
        batch.bitField0_ |= 4;
        batch.timestamp_ = j;
        return this;
    }

    /**
     * The copy is taken before Batch.addAllItems runs, so a built message's frozen list is never
     * the one that gets appended to.
     */
    public final BatchBuilder addAllItems(Iterable iterable) {
        copyOnWrite();
        Batch.addAllItems(instance, iterable);
        return this;
    }

    public final BatchBuilder addItem(String str) {
        copyOnWrite();
        Batch.addItem(instance, str);
        return this;
    }

    public final boolean hasTag() {
        return instance.hasTag();
    }

    public final String getTag() {
        return instance.getTag();
    }

    public final boolean hasCount() {
        return instance.hasCount();
    }

    public final int getCount() {
        return instance.getCount();
    }

    BatchBuilder(byte b) {
        this();
    }
}
