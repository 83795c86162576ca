package store;

import java.util.List;

/** The event store, made from its clocks, its limits and its schema. */
public final class Store {
    public final List<Object> parts;

    public Store(List<Object> parts) {
        // The list is kept by reference, so later changes to it show through.
        this.parts = parts;
    }
}
