// Stand-in for the protobuf-lite runtime (GeneratedMessageLite.Visitor).
package proto;

import com.google.protobuf.ByteString;

/** Each call gets this message's field and the other message's field, with their presence. */
public interface Visitor {
    boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

    long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

    /** Doubles merge as other scalars do: a present other value wins. */
    default double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other) {
        return otherPresent ? other : mine;
    }

    String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

    ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other);

    AbstractMessage visitMessage(AbstractMessage mine, AbstractMessage other);

    ItemList visitList(ItemList mine, ItemList other);

    IntList visitIntList(IntList mine, IntList other);
}
