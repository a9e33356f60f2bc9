// Stand-in for the protobuf-lite runtime (CodedOutputStream, handed on to protobuf-javalite's); also named c0.D_2 and app.data.DataWriter.
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

public final class DataWriter {
    final CodedOutputStream out;

    DataWriter(CodedOutputStream out) {
        this.out = out;
    }

    public static DataWriter create(OutputStream output, int bufferSize) {
        return new DataWriter(CodedOutputStream.newInstance(output, bufferSize));
    }

    public static int computeMessageSize(int field, MessageLite message) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int computeStringSize(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeStringSizeNoTag(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeEnumSize(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    public static int computeBytesSize(int field, ByteString value) {
        return CodedOutputStream.computeBytesSize(field, value);
    }

    public static int computeFloatSize(int field) {
        return CodedOutputStream.computeFloatSize(field, 0f);
    }

    public static int computeDoubleSize(int field) {
        return CodedOutputStream.computeDoubleSize(field, 0d);
    }

    /** A bool is one value byte whatever its value. */
    public static int computeBoolSize(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    public void writeMessage(int field, MessageLite message) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeString(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void writeInt32(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void writeInt64(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    public void writeFloat(int field, float value) throws IOException {
        out.writeFloat(field, value);
    }

    public void writeDouble(int field, double value) throws IOException {
        out.writeDouble(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    /** A length-prefixed string without a tag. */
    public void writeString(String value) throws IOException {
        out.writeStringNoTag(value);
    }

    /** A varint without a tag; DataReader.readLong reads it back. */
    public void writeLong(long value) throws IOException {
        out.writeInt64NoTag(value);
    }

    public void flush() throws IOException {
        out.flush();
    }

}
