/*
 * Wraps an entry iterator so that entries holding a LazyFieldValue come back as LazyMapEntry
 * views. Other entries, hasNext and remove pass straight through.
 */
package app.wire;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator implements Iterator {
    public final Iterator i;

    @Override
    public final boolean hasNext() {
        return this.i.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.i.next();
        // A null value fails instanceof, so it is returned as the plain entry.
        if (entry.getValue() instanceof LazyFieldValue) {
            return new LazyMapEntry(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.i.remove();
    }

    public LazyEntryIterator(Iterator i) {
        this.i = i;
    }
}
