// Stand-in for the protobuf-lite runtime (ExtensionRegistryLite); also named c0.F_2. No extensions are used.
package proto;

public final class ExtensionRegistry {
    static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }
}
