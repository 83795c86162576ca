/*
 * Always supplies the constant 1, boxed as an Integer, from one shared Holder instance.
 */
package store;

import provider.ValueProvider;

/** The event store's schema version. */
public final class StoreLimits implements ValueProvider<Integer> {
    @Override
    public Integer get() {
        return 1;
    }

    public static final class Holder {
        public static final StoreLimits INSTANCE = new StoreLimits();
    }
}
