package store;

import provider.ValueProvider;

/** The event store's limits: its size in bytes, events per load, and how long events are kept (ms). */
public final class StoreDefaults implements ValueProvider<long[]> {
    @Override
    public long[] get() {
        // The limits are 10,485,760 bytes, 200 events, and 604,800,000 ms (7 days). A new array is
        // made each call.
        return new long[] {10 * 1024 * 1024, 200, 7L * 24 * 60 * 60 * 1000};
    }

    public static final class Holder {
        public static final StoreDefaults INSTANCE = new StoreDefaults();
    }
}
