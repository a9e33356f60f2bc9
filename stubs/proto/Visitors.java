// Stand-in for the protobuf-lite runtime (GeneratedMessageLite.MergeFromVisitor); also named c0.T_2.
package proto;

import com.google.protobuf.ByteString;

public final class Visitors {
    /** Merges another message into this one: set fields win, lists and sub-messages combine. */
    public static final Visitor DEFAULT = new Visitor() {
        @Override
        public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public ByteString visitByteString(boolean minePresent, ByteString mine, boolean otherPresent, ByteString other) {
            return otherPresent ? other : mine;
        }

        @Override
        public AbstractMessage visitMessage(AbstractMessage mine, AbstractMessage other) {
            if (mine != null && other != null) {
                return mine.toBuilder().mergeFrom(other).build();
            }
            return mine != null ? mine : other;
        }

        @Override
        public ItemList visitList(ItemList mine, ItemList other) {
            if (!mine.isEmpty() && !other.isEmpty()) {
                if (!mine.isMutable()) {
                    mine = AbstractMessage.mutableCopy(mine);
                }
                mine.addAll(other);
            }
            return mine.isEmpty() ? other : mine;
        }

        @Override
        public IntList visitIntList(IntList mine, IntList other) {
            if (!mine.isEmpty() && !other.isEmpty()) {
                if (!mine.isMutable()) {
                    mine = AbstractMessage.mutableCopy(mine);
                }
                mine.addAll(other);
            }
            return mine.isEmpty() ? other : mine;
        }
    };

    private Visitors() {
    }
}
