/*
 * Protobuf-lite message holding two repeated Item lists and three optional flags, with the flags'
 * presence in bitField0. Parsing appends each Item to its list and sets each flag along with its
 * bit. getSerializedSize and writeTo emit both lists element by element, then the flags whose bits
 * are set, then unknown fields. A merge through the visitor combines the lists and the flags.
 * DEFAULT_INSTANCE is made immutable in the static block, and dynamicMethod picks its case through
 * a numeric table lookup.
 */
package app.events;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Message with two repeated Item lists (fields 1 and 2) and three optional booleans (fields 3 to
 * 5). The booleans' presence bits are 0x1 enabled, 0x2 active and 0x4 verified; the lists have
 * none.
 */
public final class SettingsBatch extends GeneratedMessageLite<SettingsBatch, SettingsBatchBuilder> implements MessageLiteOrBuilder {
    /**
     * Made once, under the class lock, on the first parser request; volatile so threads that skip
     * the lock see the finished parser.
     */
    private static volatile Parser PARSER;

    /**
     * Built by this field initializer, so its lists are the empty ProtobufLists below and all its
     * flags are unset.
     */
    static final SettingsBatch DEFAULT_INSTANCE = new SettingsBatch();

    /**
     * tracks which optional fields are set
     */
    private int bitField0;

    /**
     * Repeated field 1.
     */
    private ProtobufList items = GeneratedMessageLite.emptyProtobufList();

    /**
     * Repeated field 2.
     */
    private ProtobufList extraItems = GeneratedMessageLite.emptyProtobufList();

    /**
     * Field 3, with presence bit 0x1; false here means either unset or explicitly false.
     */
    private boolean enabled;

    /**
     * Field 4, presence bit 0x2.
     */
    private boolean active;

    /**
     * Field 5, presence bit 0x4.
     */
    private boolean verified;

    static {
        // Static initialisers run in text order, so DEFAULT_INSTANCE is already built when this
        // line runs.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Loop flag for case 6 only.
        boolean done = false;
        // The case number comes from the SwitchMaps table, indexed by the method's ordinal; the
        // label beside each case names the step it serves.
        switch (SwitchMaps.$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[method.ordinal()]) {
            // The default label comes first, but Java matches labels regardless of position, so
            // only values outside 1 to 8 throw.
            default:
                throw new UnsupportedOperationException();
            case 1: // new mutable instance
                return new SettingsBatch();
            case 2: // default instance
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                // Freezing the lists makes later parsing into this message swap in a mutable copy
                // before adding; the booleans need no freezing.
                items.makeImmutable();
                extraItems.makeImmutable();
                return null;
            case 4: // new builder
                return new SettingsBatchBuilder((byte) 0);
            case 5: // merge another batch through the visitor
                Visitor visitor = (Visitor) arg0;
                SettingsBatch other = (SettingsBatch) arg1;
                // The lists are passed to the visitor whole, while each boolean goes with both
                // sides' presence bits.
                this.items = visitor.visitList(this.items, other.items);
                this.extraItems = visitor.visitList(this.extraItems, other.extraItems);
                this.enabled =
                        visitor.visitBoolean(hasEnabled(), this.enabled, other.hasEnabled(), other.enabled);
                this.active =
                        visitor.visitBoolean(hasActive(), this.active, other.hasActive(), other.active);
                this.verified =
                        visitor.visitBoolean(
                                (bitField0 & 0x00000004) == 0x00000004,
                                verified,
                                (other.bitField0 & 0x00000004) == 0x00000004,
                                other.verified);
                // Presence bits are OR-ed only for the MergeFromVisitor.INSTANCE visitor.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6: // parse from a stream
                CodedInputStream reader = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // Reads tag by tag until the input ends or parseUnknownField returns false.
                while (!done) {
                    try {
                        int tag = reader.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags 10 and 18 are fields 1 and 2 length-delimited. Each occurrence
                            // appends one Item, so stream order is kept.
                            case 10:
                                {
                                    // When the list isn't mutable, it is first replaced by
                                    // GeneratedMessageLite.mutableCopy(items) and the add goes to the
                                    // replacement.
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    // Each nested Item is parsed with Item.parser() and the
                                    // registry passed in, so two occurrences of tag 10 give a list
                                    // of two.
                                    items.add(reader.readMessage(Item.parser(), extensionRegistry));
                                    break;
                                }
                            case 18:
                                {
                                    if (!extraItems.isModifiable()) {
                                        extraItems = GeneratedMessageLite.mutableCopy(extraItems);
                                    }
                                    // Works like field 1 but fills extraItems, so items and
                                    // extraItems never mix.
                                    extraItems.add(reader.readMessage(Item.parser(), extensionRegistry));
                                    break;
                                }
                            // Tags 24, 32 and 40 are fields 3, 4 and 5 in varint form; a later
                            // occurrence overwrites an earlier one.
                            case 24:
                                {
                                    bitField0 |= 0x00000001;
                                    // readBool turns any nonzero varint into true.
                                    enabled = reader.readBool();
                                    break;
                                }
                            case 32:
                                {
                                    bitField0 |= 0x00000002;
                                    active = reader.readBool();
                                    break;
                                }
                            case 40:
                                {
                                    bitField0 |= 0x00000004;
                                    verified = reader.readBool();
                                    break;
                                }
                            default:
                                {
                                    // Unrecognised fields are kept in unknownFields; a false
                                    // result, as for an end-group tag, ends the loop.
                                    if (!parseUnknownField(tag, reader)) {
                                        done = true;
                                    }
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        // dynamicMethod has no throws clause, so the error is wrapped in a
                        // RuntimeException with the partly filled message attached.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(message);
                        ex.setUnfinishedMessage(this);
                        // The IOException was first turned into an InvalidProtocolBufferException
                        // with the same message, so both paths carry the same exception type
                        // inside the wrapper.
                        throw new RuntimeException(ex);
                    }
                }
            // After the loop, control falls through here and the method returns DEFAULT_INSTANCE.
            case 7:
                break;
            case 8: // parser
                if (PARSER == null) { // double-checked locking
                    synchronized (SettingsBatch.class) {
                        if (PARSER == null) {
                            // The second null check inside the lock stops two threads that both
                            // saw null from each building a parser.
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
        }
        // Reached from case 7 and after parsing; after a parse the values read sit in this
        // instance, not in the returned object.
        return DEFAULT_INSTANCE;
    }

    private SettingsBatch() {
    }

    public static SettingsBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final List getItemsList() {
        // Returns the stored list itself, not a copy, so it reflects later parsing into this
        // message.
        return items;
    }

    public final int getItemsCount() {
        // 0 when field 1 never appeared.
        return items.size();
    }

    /**
     * @return the extraItems
     */
    public final List getExtraItemsList() {
        return extraItems;
    }

    public final int getExtraItemsCount() {
        return extraItems.size();
    }

    /**
     * No has-accessor exists for verified; its presence is recorded only in bit 0x4.
     */
    public final boolean hasEnabled() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    /**
     * Returns false when unset; hasEnabled() tells that apart from an explicit false.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean hasActive() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    /**
     * @return the active
     */
    public final boolean getActive() {
        // false when unset; hasActive tells that apart from an explicit false.
        return active;
    }

    /**
     * @return the verified
     */
    public final boolean getVerified() {
        // Unset and explicit false both return false here; only getSerializedSize and writeTo
        // consult bit 0x4.
        return verified;
    }

    @Override
    public final int getSerializedSize() {
        // A stored value other than -1 is returned as is, so changes after the first call are not
        // counted.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }

        int result = 0;
        // Per element: tag, length varint and the Item's size, so two Items of 3 bytes each add 2
        // × (1 + 1 + 3) = 10.
        for (int i = 0; i < items.size(); i++) {
            // Each element of items is sized under field 1 and each element of extraItems under
            // field 2, the same numbers f writes.
            result += CodedOutputStream.computeMessageSize(1, (MessageLite) items.get(i));
        }
        for (int i = 0; i < extraItems.size(); i++) {
            result += CodedOutputStream.computeMessageSize(2, (MessageLite) extraItems.get(i));
        }
        if ((bitField0 & 0x00000001) == 0x00000001) {
            // A boolean's size depends only on its field number, so true and false count the same.
            result += CodedOutputStream.computeBoolSize(3, enabled);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            result += CodedOutputStream.computeBoolSize(4, active);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            // Each set flag adds 2 bytes, so all three together add 6.
            result += CodedOutputStream.computeBoolSize(5, verified);
        }
        // Unknown fields kept from parsing are added last, matching writeTo.
        this.memoizedSerializedSize = result + unknownFields.getSerializedSize();
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream writer) throws IOException {
        // Writes follow field-number order. A boolean whose bit is set is written even when its
        // value is false.
        for (int i = 0; i < items.size(); i++) {
            // Each Item is written as its own field-1 record, so repeated elements keep their list
            // order.
            writer.writeMessage(1, (MessageLite) items.get(i));
        }
        for (int i = 0; i < extraItems.size(); i++) {
            writer.writeMessage(2, (MessageLite) extraItems.get(i));
        }
        if ((bitField0 & 0x00000001) == 0x00000001) {
            writer.writeBool(3, enabled);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            writer.writeBool(4, active);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            writer.writeBool(5, verified);
        }
        // Unknown fields go last, after all known fields.
        unknownFields.writeTo(writer);
    }

}
