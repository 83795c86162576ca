/*
 * Holds one clock provider and, on each get, passes it to PartsFactory.values and returns that
 * list; the class keeps no result between calls.
 */
package wrappers;

import java.util.List;

import assembly.PartsFactory;
import provider.ValueProvider;

/** The scheduling config, made from the wall clock. */
public final class SourceWrapper implements ValueProvider<List<Object>> {
    private final ValueProvider clock;

    public SourceWrapper(ValueProvider clock) {
        this.clock = clock;
    }

    @Override
    public List<Object> get() {
        return PartsFactory.values(clock);
    }
}
