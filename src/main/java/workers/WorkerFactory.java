package workers;

import java.util.List;

import assembly.PartsFactory;
import provider.ValueProvider;

/** The uploader, made from the context, the backends, the store, the scheduler, the executor and a clock. */
public final class WorkerFactory implements ValueProvider<List<Object>> {
    private final ValueProvider[] sources;

    public WorkerFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, ValueProvider f, ValueProvider g) {
        // The a-to-g order is kept as the array order.
        this.sources = new ValueProvider[] {a, b, c, d, e, f, g};
    }

    @Override
    public List<Object> get() {
        return PartsFactory.values(sources);
    }
}
