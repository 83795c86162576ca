/*
 * A List marked RandomAccess that also declares three mutability-related methods for implementers.
 */
package app.wire;

import java.util.List;
import java.util.RandomAccess;

public interface ModifiableList extends List, RandomAccess {

    boolean isMutable();

    void makeImmutable();

    ModifiableList mutableCopyWithCapacity(int capacity);
}
