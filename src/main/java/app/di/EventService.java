package app.di;

import java.util.List;

/** The event transport runtime: its clocks, scheduler, uploader and initializer. */
public final class EventService {
    public final List<Object> parts;

    public EventService(List<Object> parts) {
        // The list is kept as given, not copied, in the order the providers returned it.
        this.parts = parts;
    }
}
