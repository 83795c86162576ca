package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cc;

import java.util.TreeMap;

/** A message with extensions (protobuf's ExtendableMessage); its extension fields are copied on write. */
public abstract class MutableMessage extends cc {
    public Fields fields = new Fields();

    /** The extension values by field number (protobuf's FieldSet); f() freezes them. */
    public static final class Fields implements Cloneable {
        /**
         * TreeMap keeps extensions in field-number order.
         */
        private TreeMap<Integer, Object> values = new TreeMap<>();
        private boolean immutable;

        public Object get(int number) {
            return values.get(number);
        }

        public void put(int number, Object value) {
            // Once frozen by f, put throws and the values stay unchanged.
            if (immutable) throw new UnsupportedOperationException();
            values.put(number, value);
        }

        public void f() {
            immutable = true;
        }

        @Override
        public Fields clone() {
            Fields copy = new Fields();
            // The copy gets its own map, so puts on it leave the original alone. It starts mutable
            // even when this one is frozen.
            copy.values = new TreeMap<>(values);
            return copy;
        }
    }
}
