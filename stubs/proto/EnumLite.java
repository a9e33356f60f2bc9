// Stand-in for the protobuf-lite runtime (Internal.EnumLite); also named c0.Y_2, whose b() is getNumber().
package proto;

/** An enum implements one of the two names; each falls back on the other. */
public interface EnumLite {
    default int getNumber() {
        return b();
    }

    default int b() {
        return getNumber();
    }
}
