// Stand-in for the protobuf-lite runtime (Internal.IntList); also named c0.a0_2.
package proto;

import java.util.Collection;

public final class IntList extends ItemList {
    IntList() {
    }

    IntList(Collection<?> other) {
        super(other);
    }

    public void addInt(int value) {
        add(value);
    }

    public int getInt(int index) {
        return (Integer) get(index);
    }

}
