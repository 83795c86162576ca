package app.di;

import java.util.List;

import assembly.PartsFactory;
import provider.ValueProvider;

/** The registry of the transport's backends, made from the context and its creation context. */
public final class BackendRegistry implements ValueProvider<List<Object>> {
    private final ValueProvider context;
    private final ValueProvider creationContext;

    public BackendRegistry(ValueProvider context, ValueProvider creationContext) {
        this.context = context;
        this.creationContext = creationContext;
    }

    @Override
    public List<Object> get() {
        // A new list is made on each get, holding the two providers' values in order: the context
        // first, then the creation context.
        return PartsFactory.values(context, creationContext);
    }
}
