// Stand-in for the protobuf-lite runtime (GeneratedMessageLite.MethodToInvoke); also named c0.U_2.
package proto;

/** The order is the one app.events.SwitchMaps numbers 1 to 8. */
public enum MethodToInvoke {
    NEW_MESSAGE,
    GET_DEFAULT_INSTANCE,
    MAKE_IMMUTABLE,
    NEW_BUILDER,
    VISIT,
    MERGE_FROM_INPUT,
    GET_MEMOIZED_IS_INITIALIZED,
    GET_PARSER
}
