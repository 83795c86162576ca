/*
 * Presents a map entry whose value is a LazyFieldValue as if it held the inner message. getKey
 * passes through, getValue unwraps the value, and setValue swaps the message in place.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fc;

import java.util.Map;

public final class LazyMapEntry implements Map.Entry {
    public final Map.Entry entry;

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyFieldValue val = (LazyFieldValue) this.entry.getValue();
        // A null stored value yields null instead of failing on the field read.
        if (val != null) {
            return val.value;
        }
        return null;
    }

    @Override
    public final Object setValue(Object message) {
        if (message instanceof fc) {
            LazyFieldState value = (LazyFieldValue) this.entry.getValue();
            fc newValue = (fc) message;
            fc oldValue = value.value;
            // The map entry itself is not replaced: the same LazyFieldValue has its cachedData
            // cleared and its value swapped, and the old message is returned.
            value.cachedData = null;
            value.value = newValue;
            return oldValue;
        }
        // Any argument that is not an fc, null included, ends here.
        throw new IllegalArgumentException(
            "LazyField now only used for MessageSet, and the value of" +
            " MessageSet must be an instance of MessageLite");
    }

    public LazyMapEntry(Map.Entry entry) {
        this.entry = entry;
    }
}
