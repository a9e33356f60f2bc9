/*
 * Protobuf-lite message for one alert, read with parseFrom. Each field has a bit in bitField0_
 * that says whether it was set. getSerializedSize, writeTo and merging act only on set fields, and
 * an unset field reads as "" or 0. dynamicMethod is the single entry point GeneratedMessageLite
 * calls to create, merge, parse and describe instances.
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
 * An alert shown once as a dialog, a slider or a notification: its id, title and message, the slider's theme (0 dark, 1 light), whether tapping it acts, and the dialog's button texts.
 */
public final class AlertMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built on the first GET_PARSER request; volatile so that the double-checked lock there
     * publishes a fully built parser.
     */
    private static volatile Parser PARSER;
    /**
     * Empty, immutable instance made in the static block; parseFrom and NEW_MUTABLE_INSTANCE both
     * start from it.
     */
    static final AlertMessage DEFAULT_INSTANCE;
    /**
     * Presence bits, one per field in field-number order: 1 id, 2 title, 4 message, 8 theme, 16
     * action, 32 negativeButton, 64 negativeText, 128 positiveText. An alert with only id and
     * title set has 3.
     */
    int bitField0_;
    int id_;
    /**
     * Strings start as "", so the getter of an unset field returns "" rather than null.
     */
    String title_ = "";
    String message_ = "";
    int theme_;
    String action_ = "";
    boolean negativeButton_;
    String negativeText_ = "";
    String positiveText_ = "";

    static {
        AlertMessage message = new AlertMessage();
        DEFAULT_INSTANCE = message;
        message.makeImmutable();
    }

    private AlertMessage() {
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferException; fields absent from the input keep
     * their defaults, and their has-methods return false.
     */
    public static AlertMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AlertMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The has-methods tell a field sent as 0 or "" apart from one that was not sent at all.
     */
    public final boolean hasId() {
        return (bitField0_ & 1) == 1;
    }

    public final int getId() {
        return id_;
    }

    public final boolean hasTitle() {
        return (bitField0_ & 2) == 2;
    }

    public final String getTitle() {
        return title_;
    }

    public final boolean hasMessage() {
        return (bitField0_ & 4) == 4;
    }

    public final String getMessage() {
        return message_;
    }

    public final boolean hasTheme() {
        return (bitField0_ & 8) == 8;
    }

    public final int getTheme() {
        return theme_;
    }

    public final boolean hasAction() {
        return (bitField0_ & 16) == 16;
    }

    public final String getAction() {
        return action_;
    }

    public final boolean hasNegativeButton() {
        return (bitField0_ & 32) == 32;
    }

    public final boolean hasNegativeText() {
        return (bitField0_ & 64) == 64;
    }

    public final String getNegativeText() {
        return negativeText_;
    }

    public final boolean hasPositiveText() {
        return (bitField0_ & 128) == 128;
    }

    public final String getPositiveText() {
        return positiveText_;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize is -1 until the size is first computed, then cached. An alert
        // holding only id 5 takes 2 bytes: one tag byte and one varint byte.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt32Size(1, id_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeStringSize(2, title_);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, message_);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(4, theme_);
        }
        if ((bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeStringSize(5, action_);
        }
        if ((bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeBoolSize(6, negativeButton_);
        }
        if ((bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeStringSize(7, negativeText_);
        }
        if ((bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeStringSize(8, positiveText_);
        }
        // Unknown fields kept from parsing are counted too, so their bytes survive
        // re-serialization.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order under the same bit tests as getSerializedSize,
        // so the written length matches that size.
        if ((bitField0_ & 1) == 1) {
            output.writeInt32(1, id_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeString(3, message_);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeInt32(4, theme_);
        }
        if ((bitField0_ & 16) == 16) {
            output.writeString(5, action_);
        }
        if ((bitField0_ & 32) == 32) {
            output.writeBool(6, negativeButton_);
        }
        if ((bitField0_ & 64) == 64) {
            output.writeString(7, negativeText_);
        }
        if ((bitField0_ & 128) == 128) {
            output.writeString(8, positiveText_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AlertMessage();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // No lists or nested messages are held, so there is nothing more to freeze.
            case MAKE_IMMUTABLE:

                return null;
            // Each field is passed to the visitor with the presence bits of both messages; in a
            // merge, a field set in other replaces the one here.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AlertMessage other = (AlertMessage) arg1;
                id_ = visitor.visitInt(hasId(), id_, other.hasId(), other.id_);
                title_ = visitor.visitString(hasTitle(), title_, other.hasTitle(), other.title_);
                message_ = visitor.visitString(hasMessage(), message_, other.hasMessage(), other.message_);
                theme_ = visitor.visitInt(hasTheme(), theme_, other.hasTheme(), other.theme_);
                action_ = visitor.visitString(hasAction(), action_, other.hasAction(), other.action_);
                negativeButton_ = visitor.visitBoolean(hasNegativeButton(), negativeButton_, other.hasNegativeButton(), other.negativeButton_);
                negativeText_ = visitor.visitString(hasNegativeText(), negativeText_, other.hasNegativeText(), other.negativeText_);
                positiveText_ = visitor.visitString(hasPositiveText(), positiveText_, other.hasPositiveText(), other.positiveText_);
                // Only a merge takes over the other message's presence bits; other visitors leave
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
                        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a
                        // varint, and 18 is field 2 length-delimited (2 × 8 + 2).
                        int tag = input.readTag();
                        // readTag returns 0 at the end of the input, which ends the loop.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            id_ = input.readInt32();
                            bitField0_ |= 1;
                        } else if (tag == 18) {
                            title_ = input.readString();
                            bitField0_ |= 2;
                        } else if (tag == 26) {
                            message_ = input.readString();
                            bitField0_ |= 4;
                        } else if (tag == 32) {
                            theme_ = input.readInt32();
                            bitField0_ |= 8;
                        } else if (tag == 42) {
                            action_ = input.readString();
                            bitField0_ |= 16;
                        } else if (tag == 48) {
                            // Tag 48 is field 6 as a varint, read as a bool.
                            negativeButton_ = input.readBool();
                            bitField0_ |= 32;
                        } else if (tag == 58) {
                            negativeText_ = input.readString();
                            bitField0_ |= 64;
                        } else if (tag == 66) {
                            positiveText_ = input.readString();
                            bitField0_ |= 128;
                        } else if (!parseUnknownField(tag, input)) {
                            // parseUnknownField keeps an unknown tag in unknownFields and returns
                            // false on an end-group tag, which ends this message.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked exceptions cannot leave dynamicMethod, so they are wrapped in a
                        // RuntimeException with the partly filled message attached.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException ex = new InvalidProtocolBufferException(e.getMessage());
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    }
                }
                // The parsed values are now in this instance, not in the default that is returned.
                return DEFAULT_INSTANCE;
            // There is no required-field check here, so this always answers that the message is
            // initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (AlertMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Requests not handled above, such as NEW_BUILDER, throw.
                throw new UnsupportedOperationException();
        }
    }
}
