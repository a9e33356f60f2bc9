package app.events;

import proto.MethodToInvoke;

/**
 * Numbers each MethodToInvoke, by ordinal, as the case labels of the messages' dynamic methods:
 * 1 new instance, 2 default instance, 3 make immutable, 4 new builder, 5 visit, 6 parse,
 * 7 is-initialized, 8 parser.
 */
final class SwitchMaps {
    static final int[] $SwitchMap$c0$U_2 = new int[MethodToInvoke.values().length];

    static {
        $SwitchMap$c0$U_2[MethodToInvoke.NEW_MESSAGE.ordinal()] = 1;
        $SwitchMap$c0$U_2[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 2;
        $SwitchMap$c0$U_2[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        $SwitchMap$c0$U_2[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        $SwitchMap$c0$U_2[MethodToInvoke.VISIT.ordinal()] = 5;
        $SwitchMap$c0$U_2[MethodToInvoke.MERGE_FROM_INPUT.ordinal()] = 6;
        $SwitchMap$c0$U_2[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        $SwitchMap$c0$U_2[MethodToInvoke.GET_PARSER.ordinal()] = 8;
    }

    private SwitchMaps() {
    }
}
