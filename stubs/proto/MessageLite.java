// Stand-in for the protobuf-lite runtime (MessageLite); also named c0.j0_2 and app.proto.MessageLite.
package proto;

import java.io.IOException;

public interface MessageLite extends MessageOrBuilder {
    int getSerializedSize();

    void writeTo(DataWriter output) throws IOException;

    byte[] toByteArray();
}
