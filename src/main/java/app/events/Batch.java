/*
 * Holds a protobuf-lite batch message with an optional nested Payload at field 1, a repeated list
 * of strings at field 2, and an optional tag, timestamp, count, done flag and level at fields 4 to
 * 8. The single-valued fields record their presence as bits in bitField0_, while the list shows
 * presence only through its size. The static addItem and addAllItems helpers swap the frozen list
 * for a mutable copy before adding to it. getSerializedSize and writeTo walk the fields in the
 * same order, and dynamicMethod handles merging, stream parsing and parser creation for the
 * protobuf runtime.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class Batch extends GeneratedMessageLite<Batch, BatchBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    static final Batch DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, which cannot be changed. Every add path first swaps in a
     * mutableCopy, and MAKE_IMMUTABLE freezes the list again.
     */
    private ProtobufList items_ = emptyProtobufList();
    /**
     * Presence bits are 1 for payload_, 2 for tag_, 4 for timestamp_, 8 for count_, 16 for done_
     * and 32 for level_. items_ has no bit.
     */
    int bitField0_;
    boolean done_;
    int count_;
    int level_;
    /**
     * Stays null until it is set or parsed. When bit 1 is on but the reference is null, size
     * counting and writing both fall back to Payload's default instance.
     */
    Payload payload_;
    String tag_ = "";
    long timestamp_;

    static {
        Batch batch = new Batch();
        DEFAULT_INSTANCE = batch;
        batch.makeImmutable();
    }

    private Batch() {
    }

    static void addAllItems(Batch batch, Iterable iterable) {
        // Copy on first write: a frozen list is replaced by a mutable copy before anything is
        // added to it.
        if (!batch.items_.isModifiable()) {
            batch.items_ = GeneratedMessageLite.mutableCopy(batch.items_);
        }
        ProtobufList itemList = batch.items_;
        Objects.requireNonNull(iterable);
        // For a LazyStringList or any other Collection, every element is null-checked before
        // addAll runs. A null element therefore throws with nothing added; for example, ["a",
        // null] leaves the list as it was.
        if (iterable instanceof LazyStringList) {
            for (Object obj : ((LazyStringList) iterable).getUnderlyingElements()) {
                Objects.requireNonNull(obj);
            }
        } else if (iterable instanceof Collection) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Objects.requireNonNull(next);
            }
        } else {
            // A plain Iterable is checked and added in a single pass. Here a null that comes after
            // "a" throws with "a" already in the list.
            for (Object obj2 : iterable) {
                Objects.requireNonNull(obj2);
                itemList.add(obj2);
            }
            return;
        }
        itemList.addAll((Collection) iterable);
    }

    static void addItem(Batch batch, String str) {
        // The null check runs before the list is touched, so a failed call leaves items_
        // unchanged.
        Objects.requireNonNull(str);
        if (!batch.items_.isModifiable()) {
            batch.items_ = GeneratedMessageLite.mutableCopy(batch.items_);
        }
        batch.items_.add(str);
    }

    public static BatchBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final int getSerializedSize() {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int i = 0;
        if ((bitField0_ & 1) == 1) {
            Payload payload = payload_;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            // The size of the nested message covers its tag, its length prefix and the payload's
            // own bytes.
            i = CodedOutputStream.computeMessageSize(1, payload) + 0;
        }
        for (int i2 = 0; i2 < items_.size(); i2++) {
            // For example, the items ["ab", ""] add 1+2 and 1+0 here, 4 bytes. The tag bytes below
            // add 2 more, for 6 in total.
            i += CodedOutputStream.computeStringSizeNoTag((String) items_.get(i2));
        }
        // one tag byte per item
        i = items_.size() * 1 + i;
        if ((bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeStringSize(4, tag_);
        }
        if ((bitField0_ & 4) == 4) {
            i += CodedOutputStream.computeInt64Size(5, timestamp_);
        }
        if ((bitField0_ & 8) == 8) {
            i += CodedOutputStream.computeInt32Size(6, count_);
        }
        if ((bitField0_ & 16) == 16) {
            i += CodedOutputStream.computeBoolSize(7, done_);
        }
        if ((bitField0_ & 32) == 32) {
            i += CodedOutputStream.computeInt32Size(8, level_);
        }
        int computeSize = unknownFields.getSerializedSize() + i;
        memoizedSerializedSize = computeSize;
        return computeSize;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes the payload first, then every item under field 2 in list order, then fields 4 to
        // 8. This matches the counting order above.
        if ((bitField0_ & 1) == 1) {
            Payload payload = payload_;
            if (payload == null) {
                payload = Payload.getDefaultInstance();
            }
            codedOutputStream.writeMessage(1, payload);
        }
        // An empty list writes nothing. Each item is written with its own tag, so the strings keep
        // their order on the wire.
        for (int i = 0; i < items_.size(); i++) {
            codedOutputStream.writeString(2, (String) items_.get(i));
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeString(4, tag_);
        }
        if ((bitField0_ & 4) == 4) {
            codedOutputStream.writeInt64(5, timestamp_);
        }
        if ((bitField0_ & 8) == 8) {
            codedOutputStream.writeInt32(6, count_);
        }
        if ((bitField0_ & 16) == 16) {
            codedOutputStream.writeBool(7, done_);
        }
        if ((bitField0_ & 32) == 32) {
            codedOutputStream.writeInt32(8, level_);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        boolean z = false;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Batch();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezing the item list means any later add through a builder must copy the list
                // first.
                this.items_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new BatchBuilder((byte) 0);
            case VISIT:
                Visitor visitor = (Visitor) obj;
                Batch batch = (Batch) obj2;
                // The nested message is visited without presence flags, so the visitor decides
                // from the two references alone.
                this.payload_ = visitor.visitMessage(this.payload_, batch.payload_);
                // For a merge, the other batch's items are appended after this batch's items, so
                // both lists are kept.
                this.items_ = visitor.visitList(this.items_, batch.items_);
                this.tag_ = visitor.visitString(hasTag(), this.tag_, batch.hasTag(), batch.tag_);
                this.timestamp_ = visitor.visitLong((this.bitField0_ & 4) == 4, this.timestamp_, (batch.bitField0_ & 4) == 4, batch.timestamp_);
                this.count_ = visitor.visitInt(hasCount(), this.count_, batch.hasCount(), batch.count_);
                this.done_ = visitor.visitBoolean((this.bitField0_ & 16) == 16, this.done_, (batch.bitField0_ & 16) == 16, batch.done_);
                this.level_ = visitor.visitInt((this.bitField0_ & 32) == 32, this.level_, (batch.bitField0_ & 32) == 32, batch.level_);
                // Presence bits are OR-ed only during a merge, so any field present in either
                // batch stays marked.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= batch.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream dataReader = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) obj2;
                // The loop runs until tag 0 (end of input) or until parseUnknownField returns
                // false for a tag.
                while (!z) {
                    try {
                        int readTag = dataReader.readTag();
                        if (readTag != 0) {
                            // Tag 10 (field 1, length-delimited) is handled in the else branch.
                            // Tag 18 is field 2 and tag 34 is field 4, and tags 40, 48, 56 and 64
                            // are the varints for fields 5 to 8.
                            if (readTag != 10) {
                                if (readTag == 18) {
                                    String item = dataReader.readString();
                                    // Each occurrence of tag 18 appends one string, so items that
                                    // arrive in several places keep their arrival order.
                                    if (!this.items_.isModifiable()) {
                                        this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                                    }
                                    this.items_.add(item);
                                } else if (readTag == 34) {
                                    String readString = dataReader.readString();
                                    this.bitField0_ |= 2;
                                    this.tag_ = readString;
                                } else if (readTag == 40) {
                                    this.bitField0_ |= 4;
                                    this.timestamp_ = dataReader.readInt64();
                                } else if (readTag == 48) {
                                    this.bitField0_ |= 8;
                                    this.count_ = dataReader.readInt32();
                                } else if (readTag == 56) {
                                    this.bitField0_ |= 16;
                                    this.done_ = dataReader.readBool();
                                } else if (readTag == 64) {
                                    this.bitField0_ |= 32;
                                    this.level_ = dataReader.readInt32();
                                } else if (!parseUnknownField(readTag, dataReader)) {
                                    z = true;
                                }
                            } else {
                                PayloadBuilder payloadBuilder;
                                // When a payload is already present, its builder is kept so that
                                // the newly read payload is merged into it rather than replacing
                                // it. This follows protobuf's rule for a message field that occurs
                                // more than once.
                                if ((this.bitField0_ & 1) == 1) {
                                    payloadBuilder = this.payload_.toBuilder();
                                } else {
                                    payloadBuilder = null;
                                }
                                Payload payload = (Payload) dataReader.readMessage(Payload.parser(), extensionRegistry);
                                this.payload_ = payload;
                                if (payloadBuilder != null) {
                                    payloadBuilder.mergeFrom(payload);
                                    this.payload_ = payloadBuilder.build();
                                }
                                // The bit is set only after the read succeeds, so a failed read
                                // leaves presence as it was.
                                this.bitField0_ |= 1;
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial batch is attached to the exception so that the fields read
                        // before the error can be examined.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        String message = e2.getMessage();
                        InvalidProtocolBufferException dataFormatException = new InvalidProtocolBufferException(message);
                        dataFormatException.setUnfinishedMessage(this);
                        throw new RuntimeException(dataFormatException);
                    }
                }
                // The parsed data lives in this instance; the shared default is returned only as a
                // placeholder value.
                return DEFAULT_INSTANCE;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The second null test, made under the class lock, stops two racing threads from
                // each building a parser.
                if (PARSER == null) {
                    synchronized (Batch.class) {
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

    /**
     * hasCount and hasTag test bits 8 and 2. The getters return the stored value even when the bit
     * is clear, which is 0 or the empty string on a fresh message.
     */
    public final boolean hasCount() {
        return (this.bitField0_ & 8) == 8;
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean hasTag() {
        return (this.bitField0_ & 2) == 2;
    }

    public final String getTag() {
        return this.tag_;
    }

}
