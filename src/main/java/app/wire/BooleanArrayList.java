/*
 * Holds booleans in a primitive array whose first size slots are the elements, behind the boxed
 * List methods. Boxed get, set and add unwrap into boolean helpers that check mutability and
 * bounds before touching the array. Inserts and removals shift elements with System.arraycopy,
 * growth copies into a larger array, and equals and addAll take a direct array path when the other
 * side is also a BooleanArrayList.
 */
package app.wire;

import com.google.android.gms.internal.ads.mx1;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import text.StringFormatter;

public final class BooleanArrayList extends AbstractProtoList implements RandomAccess, ListMarker {
    /**
     * Backing storage whose slots from size onward are spare capacity; growth swaps in a new
     * array, so a reference held across adds may go stale.
     */
    public boolean[] values;
    /**
     * Count of live elements; reads and index checks use it rather than values.length.
     */
    public int size;

    static {
        // Builds a frozen empty instance; the reference is not kept.
        BooleanArrayList list = new BooleanArrayList(new boolean[0], 0);
        list.mutable = false;
    }

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * Keeps the given array as is, without copying; size must not exceed values.length.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public ModifiableList mutableCopyWithCapacity(int capacity) {
        // A smaller capacity would lose elements, so it throws; otherwise the copy is independent
        // and padded with false, e.g. size 3 and capacity 8 give three elements and five spare
        // slots.
        if (capacity >= size) {
            return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanArrayList)) {
            return super.equals(o);
        }
        BooleanArrayList other = (BooleanArrayList) o;
        if (size != other.size) {
            return false;
        }
        // Only the first size entries are compared, so differing spare capacity never affects
        // equality.
        final boolean[] arr = other.values;
        for (int i = 0; i < size; i++) {
            if (values[i] != arr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each element folds in as 31 * h + hashBoolean(v); for two elements the
        // result is 31 * (31 + h0) + h1.
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            hashCode = (31 * hashCode) + Internal.hashBoolean(values[i]);
        }
        return hashCode;
    }

    @Override
    public Boolean get(int index) {
        return getBoolean(index);
    }

    private boolean getBoolean(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Boolean set(int index, Object element) {
        return setBoolean(index, (Boolean) element);
    }

    private boolean setBoolean(int index, boolean element) {
        ensureIsMutable();
        ensureIndexInRange(index);
        boolean previousValue = values[index];
        values[index] = element;
        return previousValue;
    }

    @Override
    public void add(int index, Object element) {
        addBoolean(index, (Boolean) element);
    }

    private void addBoolean(int index, boolean element) {
        ensureIsMutable();
        // index == size is accepted here, unlike in get and set, and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        if (size < values.length) {
            // Shift everything over to make room
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // Grow the backing array
            int length = mx1.a(size, 3, 2, 1);
            // The length from mx1.a must exceed size, since values[index] with index up to size is
            // written below.
            boolean[] newValues = new boolean[length];

            // Copy the first part directly
            System.arraycopy(values, 0, newValues, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(values, index, newValues, index + 1, size - index);
            values = newValues;
        }

        // For example inserting x at 1 into [a, b] moves b right, then yields [a, x, b] with size
        // 3.
        values[index] = element;
        size++;
        modCount++;
    }

    @Override
    public boolean add(Object element) {
        addBoolean((Boolean) element);
        return true;
    }

    public void addBoolean(boolean element) {
        ensureIsMutable();
        if (size == values.length) {
            // Grow the backing array
            int length = mx1.a(size, 3, 2, 1);
            boolean[] newValues = new boolean[length];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }

        values[size++] = element;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = Internal.CHARSET;
        Objects.requireNonNull(collection);

        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }

        BooleanArrayList list = (BooleanArrayList) collection;
        // Adding an empty list changes nothing and returns false.
        if (list.size == 0) {
            return false;
        }

        // Comparing against the remaining headroom avoids computing size + list.size, which could
        // wrap negative.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > values.length) {
            values = Arrays.copyOf(values, newSize);
        }

        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public int indexOf(Object o) {
        // Null and non-Boolean arguments are simply not found, so contains returns false instead
        // of throwing.
        if (!(o instanceof Boolean)) {
            return -1;
        }
        boolean value = (Boolean) o;
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Boolean remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        boolean value = values[index];
        // Removing the last element needs no shift; the vacated end slot keeps its old value but
        // lies past size.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // toIndex is exclusive: fromIndex 1 and toIndex 3 on size 5 move elements 3 and 4 down to
        // 1 and 2, leaving size 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    public void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public String outOfBoundsMessage(int index) {
        return StringFormatter.concat(35, "Index:", index, ", Size:", size);
    }
}
