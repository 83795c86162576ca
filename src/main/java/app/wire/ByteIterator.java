/*
 * Adapts a primitive byte source to Iterator: next boxes nextByte, and remove always throws
 * UnsupportedOperationException.
 */
package app.wire;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {

    public ByteIterator() {
    }

    public abstract byte nextByte();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        return this.nextByte();
    }
}
