/*
 * Reads all five providers afresh on every get. Kind 0 wraps their values in an EventService, and
 * any other kind returns the value list itself.
 */
package app.di;

import java.util.List;

import assembly.PartsFactory;
import provider.ValueProvider;

/** The transport runtime (kind 0, an EventService) or its scheduler (kind 1), from five providers. */
public final class CompositeFactory implements ValueProvider<Object> {
    private final ValueProvider[] sources;
    public final int kind;

    public CompositeFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, int kind) {
        this.sources = new ValueProvider[] {a, b, c, d, e};
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Values are read in constructor argument order, a through e.
        List<Object> parts = PartsFactory.values(sources);
        return kind == 0 ? new EventService(parts) : parts;
    }
}
