// Stand-in for the protobuf-lite runtime (GeneratedMessageLite); also named c0.W_2, whose one-letter members are the same ones.
package proto;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * A message sizes and writes itself and answers dynamicMethod; it overrides one name of each pair
 * (getSerializedSize or a, writeTo or f, dynamicMethod or p), and the other name falls back on it.
 */
public abstract class AbstractMessage implements MessageLite {
    protected final UnknownFields unknownFields = new UnknownFields();
    protected final UnknownFields m = unknownFields;
    /** -1 until the message has sized itself; one of the two is used, by the message's own code. */
    protected int memoizedSerializedSize = -1;
    protected int n = -1;

    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return p(method, arg0, arg1);
    }

    protected Object p(MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method, arg0, arg1);
    }

    @Override
    public int getSerializedSize() {
        return a();
    }

    public int a() {
        return getSerializedSize();
    }

    @Override
    public void writeTo(DataWriter output) throws IOException {
        f(output);
    }

    public void f(DataWriter output) throws IOException {
        writeTo(output);
    }

    /** The same bytes under the name the renamed runtime uses. */
    public byte[] toBytes() {
        return toByteArray();
    }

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

    protected void x() {
        makeImmutable();
    }

    public Parser w() {
        return getParserForType();
    }

    public AbstractBuilder y() {
        return toBuilder();
    }

    protected boolean t(int tag, DataReader input) throws IOException {
        return parseUnknownField(tag, input);
    }

    protected static ItemList B() {
        return emptyItemList();
    }

    protected static IntList z() {
        return emptyIntList();
    }

    protected static ItemList n(ItemList list) {
        return mutableCopy(list);
    }

    protected static IntList m(IntList list) {
        return mutableCopy(list);
    }

    /** parseFrom with the DataFormatException carried in a RuntimeException. */
    protected static AbstractMessage k(AbstractMessage defaultInstance, byte[] data) {
        try {
            return parseFrom(defaultInstance, data);
        } catch (DataFormatException e) {
            throw new RuntimeException(e);
        }
    }
}
