/*
 * Fills a table, once at class load, that turns each protobuf MethodToInvoke constant into a small
 * int case number by its ordinal, so dispatch can switch on an int instead of on the enum.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Numbers each MethodToInvoke, by ordinal, as the case labels of the messages' dynamic methods:
 * 1 new instance, 2 default instance, 3 make immutable, 4 new builder, 5 visit, 6 parse,
 * 7 is-initialized, 8 parser.
 */
final class SwitchMaps {
    /**
     * Sized to every enum constant, so a constant not assigned below keeps 0, which no case label
     * uses; for example the slot at NEW_BUILDER's ordinal holds 4.
     */
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[MethodToInvoke.values().length];

    static {
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 2;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.VISIT.ordinal()] = 5;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.IS_INITIALIZED.ordinal()] = 7;
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 8;
    }

    /**
     * Private: the class only carries the static table and is never instantiated.
     */
    private SwitchMaps() {
    }
}
