/*
 * Supplies a LongSupplier that reads System.currentTimeMillis anew on every call, served from one
 * shared Holder instance.
 */
package sources;

import java.util.function.LongSupplier;

import provider.ValueProvider;

/** The wall clock, in milliseconds. */
public final class PrimarySource implements ValueProvider<LongSupplier> {
    @Override
    public LongSupplier get() {
        return System::currentTimeMillis;
    }

    public static final class Holder {
        public static final PrimarySource INSTANCE = new PrimarySource();
    }
}
