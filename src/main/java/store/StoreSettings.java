/*
 * Supplies the same fixed database name string on every get call, from one shared Holder instance.
 */
package store;

import provider.ValueProvider;

/** The event store's database name. */
public final class StoreSettings implements ValueProvider<String> {
    @Override
    public String get() {
        return "com.google.android.datatransport.events";
    }

    public static final class Holder {
        public static final StoreSettings INSTANCE = new StoreSettings();
    }
}
