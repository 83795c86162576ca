package assembly;

import java.util.Arrays;
import java.util.List;

import provider.ValueProvider;
import store.Store;

/**
 * Builds a part of the event transport from four providers' values: the work scheduler (kind 0),
 * the work initializer (1) or the event store (2).
 */
public final class PartsFactory implements ValueProvider<Object> {
    private final ValueProvider[] sources;
    public final int kind;

    public PartsFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, int kind) {
        this.sources = new ValueProvider[] {a, b, c, d};
        this.kind = kind;
    }

    public static List<Object> values(ValueProvider... sources) {
        Object[] values = new Object[sources.length];
        // Providers are asked in order, each once per call.
        for (int i = 0; i < sources.length; i++) values[i] = sources[i].get();
        // Arrays.asList gives a fixed-size list: set works, but add and remove throw.
        return Arrays.asList(values);
    }

    @Override
    public Object get() {
        List<Object> parts = values(sources);
        // Any kind other than 2 yields the plain list.
        return kind == 2 ? new Store(parts) : parts;
    }
}
