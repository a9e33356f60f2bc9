// Stand-in for the protobuf-lite runtime (CodedInputStream, handed on to protobuf-javalite's); also named c0.z_2 and app.data.DataReader.
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/** Malformed or truncated input throws DataFormatException. */
public final class DataReader {
    final CodedInputStream in;

    private DataReader(CodedInputStream in) {
        this.in = in;
    }

    public static DataReader create(InputStream input) {
        return new DataReader(CodedInputStream.newInstance(input));
    }

    static DataReader create(byte[] data) {
        return new DataReader(CodedInputStream.newInstance(data));
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T read(Read<T> read) throws IOException {
        try {
            return read.run();
        } catch (DataFormatException e) {
            throw e;
        } catch (InvalidProtocolBufferException e) {
            throw new DataFormatException(e.getMessage());
        }
    }

    /** 0 at the end of the input or of the current limit. */
    public int readTag() throws IOException {
        return read(in::readTag);
    }

    public int readInt32() throws IOException {
        return read(in::readInt32);
    }

    public long readInt64() throws IOException {
        return read(in::readInt64);
    }

    public boolean readBool() throws IOException {
        return read(in::readBool);
    }

    public ByteString readBytes() throws IOException {
        return read(in::readBytes);
    }

    public float readFloat() throws IOException {
        return read(in::readFloat);
    }

    public double readDouble() throws IOException {
        return read(in::readDouble);
    }

    public String readString() throws IOException {
        return read(in::readString);
    }

    /** An untagged varint, as DataWriter.writeLong writes it. */
    public long readLong() throws IOException {
        return readInt64();
    }

    /** A length-prefixed message, parsed by parser within that length. */
    public AbstractMessage readMessage(Parser parser, ExtensionRegistry registry) throws IOException {
        int limit = pushLimit(readInt32());
        AbstractMessage message = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        popLimit(limit);
        return message;
    }

    void checkLastTagWas(int tag) throws DataFormatException {
        try {
            in.checkLastTagWas(tag);
        } catch (InvalidProtocolBufferException e) {
            throw new DataFormatException(e.getMessage());
        }
    }

    /** Returns the old limit, for popLimit. */
    public int pushLimit(int length) throws IOException {
        return read(() -> in.pushLimit(length));
    }

    public int getBytesUntilLimit() {
        return in.getBytesUntilLimit();
    }

    public void popLimit(int oldLimit) {
        in.popLimit(oldLimit);
    }

}
