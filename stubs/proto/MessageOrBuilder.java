// Stand-in for the protobuf-lite runtime (MessageLiteOrBuilder); also named c0.k0_2.
package proto;

public interface MessageOrBuilder {
}
