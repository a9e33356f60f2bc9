// Stand-in for the protobuf-lite runtime (GeneratedMessageLite).
package proto;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A message sizes and writes itself and answers dynamicMethod.
 */
public abstract class AbstractMessage implements MessageLite {
    protected final UnknownFields unknownFields = new UnknownFields();
    /** -1 until the message has sized itself. */
    protected int memoizedSerializedSize = -1;

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream out = CodedOutputStream.newInstance(result);
        try {
            writeTo(new DataWriter(out));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.checkNoSpaceLeft();
        return result;
    }

    protected void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    public Parser getParserForType() {
        return (Parser) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    /** A builder holding a copy of this message. */
    public AbstractBuilder toBuilder() {
        AbstractBuilder builder = (AbstractBuilder) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom(this);
        return builder;
    }

    void visit(Visitor visitor, AbstractMessage other) {
        dynamicMethod(MethodToInvoke.VISIT, visitor, other);
        unknownFields.mergeFrom(other.unknownFields);
    }

    /** Keeps a field this message doesn't know; false at an end-group tag. */
    protected boolean parseUnknownField(int tag, DataReader input) throws IOException {
        return unknownFields.mergeFieldFrom(tag, input);
    }

    /** Keeps an enum number the message doesn't know as a varint field. */
    protected void storeUnknownEnum(int field, int value) {
        unknownFields.storeVarint(field, value);
    }

    protected static ItemList emptyItemList() {
        return new ItemList();
    }

    protected static IntList emptyIntList() {
        return new IntList();
    }

    protected static ItemList mutableCopy(ItemList list) {
        return new ItemList(list);
    }

    protected static IntList mutableCopy(IntList list) {
        return new IntList(list);
    }

    protected static AbstractMessage parseFrom(AbstractMessage defaultInstance, byte[] data) throws DataFormatException {
        return defaultInstance.getParserForType().parseFrom(data);
    }

    /** parseFrom with the DataFormatException carried in a RuntimeException. */
    protected static AbstractMessage parseUnchecked(AbstractMessage defaultInstance, byte[] data) {
        try {
            return parseFrom(defaultInstance, data);
        } catch (DataFormatException e) {
            throw new RuntimeException(e);
        }
    }
}
