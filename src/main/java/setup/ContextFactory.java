package setup;

import java.util.List;

import assembly.PartsFactory;
import provider.ValueProvider;

/** The app context with two more values: its clocks (kind 0) or the store's name and version (kind 1). */
public final class ContextFactory implements ValueProvider<List<Object>> {
    private final ValueProvider context;
    private final ValueProvider first;
    private final ValueProvider second;
    /**
     * 0 means the clock pair and 1 means the store's name and version. This follows the class
     * comment.
     */
    public final int kind;

    public ContextFactory(ValueProvider context, ValueProvider first, ValueProvider second, int kind) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public List<Object> get() {
        // The providers themselves are passed, in the order context, first, second.
        return PartsFactory.values(context, first, second);
    }
}
