// Stand-in for the protobuf-lite runtime (UnknownFieldSetLite): the fields a message doesn't know, kept as their wire bytes.
package proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Written back after the known fields, in the order they were read. */
public final class UnknownFields {
    private ByteString data = ByteString.EMPTY;

    /** Copies the field with this tag from reader; false for an end-group tag. */
    boolean mergeFieldFrom(int tag, DataReader reader) throws IOException {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        boolean more = reader.in.skipField(tag, out);
        out.flush();
        data = data.concat(bytes.toByteString());
        return more;
    }

    void storeVarint(int field, int value) {
        ByteString.Output bytes = ByteString.newOutput();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            out.writeInt32(field, value);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        data = data.concat(bytes.toByteString());
    }

    void mergeFrom(UnknownFields other) {
        data = data.concat(other.data);
    }

    public int computeSize() {
        return data.size();
    }

    public void writeTo(DataWriter output) throws IOException {
        output.out.writeRawBytes(data);
    }

}
