/*
 * Base for iterators without removal: remove always throws UnsupportedOperationException and
 * cannot be overridden.
 */
package app.wire;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
