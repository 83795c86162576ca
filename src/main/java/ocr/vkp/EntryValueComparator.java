/*
 * Orders map entries by their Integer values, ascending, so Collections.max with INSTANCE picks
 * the entry with the largest count.
 */
package ocr.vkp;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override
    public final int compare(Object o, Object o2) {
        Map.Entry entry = (Map.Entry) o;
        Map.Entry entry2 = (Map.Entry) o2;
        // A non-Integer value throws ClassCastException; a null value throws NullPointerException.
        return ((Integer) entry.getValue()).compareTo((Integer) entry2.getValue());
    }
}
