// Stand-in for the protobuf-lite runtime (Internal.EnumLite); also named c0.Y_2.
package proto;

/** An enum value with its wire number. */
public interface EnumLite {
    int getNumber();
}
