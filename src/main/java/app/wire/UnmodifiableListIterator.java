/*
 * Extends the no-remove iterator to ListIterator, where add and set also always throw
 * UnsupportedOperationException, so subclasses supply only navigation and reads.
 */
package app.wire;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
