package app.di;

import android.content.Context;

/** Builds an AppComponent for a context. */
public final class ComponentBuilder {
    public AppComponent build(Context context) {
        // Each call makes a new AppComponent. Nothing is cached here.
        return new AppComponent(context, this);
    }
}
