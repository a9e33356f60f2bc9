// Stand-in for the protobuf-lite runtime (LazyStringList).
package proto;

import java.util.Collection;
import java.util.List;

public interface ColumnVector extends Collection {
    List getUnderlyingElements();
}
