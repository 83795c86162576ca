/*
 * Supplies a LongSupplier that reads SystemClock.elapsedRealtime anew on every call; that clock
 * keeps counting through deep sleep. Holder keeps one shared instance.
 */
package sources;

import android.os.SystemClock;

import java.util.function.LongSupplier;

import provider.ValueProvider;

/** The uptime clock, in milliseconds since boot. */
public final class SecondarySource implements ValueProvider<LongSupplier> {
    @Override
    public LongSupplier get() {
        return SystemClock::elapsedRealtime;
    }

    public static final class Holder {
        public static final SecondarySource INSTANCE = new SecondarySource();
    }
}
