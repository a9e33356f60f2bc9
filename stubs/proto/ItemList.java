// Stand-in for the protobuf-lite runtime (Internal.ProtobufList); also named c0.b0_2.
package proto;

import java.util.ArrayList;
import java.util.Collection;

/** A repeated field. Messages copy it before adding once it was made immutable. */
public class ItemList extends ArrayList<Object> {
    private boolean mutable = true;

    ItemList() {
    }

    ItemList(Collection<?> other) {
        super(other);
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

}
