/*
 * Lets a list be frozen once built. After makeImmutable, addAll and clear throw
 * UnsupportedOperationException instead of changing the list, and subclasses can call
 * ensureIsMutable before their own changes.
 */
package app.wire;

import java.util.AbstractList;
import java.util.Collection;

/** A list that can be frozen: every change checks ensureIsMutable first (protobuf's AbstractProtobufList). */
public abstract class AbstractProtoList extends AbstractList implements ModifiableList {
    boolean mutable = true;

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public final void makeImmutable() {
        // Freezing is one-way; nothing in this class sets mutable back to true.
        mutable = false;
    }

    public void ensureIsMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }
}
