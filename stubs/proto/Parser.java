// Stand-in for the protobuf-lite runtime (Parser); also named c0.m0_2, proto.MessageParser and app.proto.MessageParser.
package proto;

public interface Parser {
    AbstractMessage parseFrom(byte[] data) throws DataFormatException;

    AbstractMessage parsePartialFrom(DataReader input, ExtensionRegistry registry) throws DataFormatException;
}
