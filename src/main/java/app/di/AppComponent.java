/*
 * Builds the app's provider graph once, in the constructor, and exposes five providers as public
 * fields. The context sits in an InstanceProvider, and the Holder instances of the source,
 * settings, limits and defaults types feed several factories. Every field except contextProvider
 * holds a provider wrapped in DoubleCheckProvider unless it already was one. Order matters because
 * fields are assigned and then read back: the executor, context, repository and store providers
 * must exist before the worker, upload and service factories are built from them.
 */
package app.di;

import android.content.Context;


import app.di2.DoubleCheckProvider;
import app.di2.InstanceProvider;

import assembly.PartsFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

import provider.ValueProvider;

import setup.ContextFactory;

import sources.PrimarySource;
import sources.SecondarySource;

import store.Store;
import store.StoreDefaults;
import store.StoreLimits;
import store.StoreSettings;

import workers.WorkerFactory;

import wrappers.SourceWrapper;

public final class AppComponent extends BaseComponent {

    public ValueProvider<Executor> executorProvider;
    public ValueProvider<Context> contextProvider;
    public ValueProvider repositoryProvider;
    public ValueProvider<Store> configProvider;
    public ValueProvider<EventService> serviceProvider;

    public AppComponent(Context context, ComponentBuilder builder) {
        ValueProvider executorSource = SingleThreadExecutorProvider.InstanceHolder.INSTANCE;
        Object unset = DoubleCheckProvider.UNINITIALIZED;
        // Wraps only when the source is not already a DoubleCheckProvider, so no provider is
        // wrapped twice. The repository, store and service providers use the same test.
        this.executorProvider = !(executorSource instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(executorSource) : executorSource;
        // Throws NullPointerException with this message on a null context, before any provider
        // that would hold it is built.
        Objects.requireNonNull(context, "instance cannot be null");
        InstanceProvider contextSource = new InstanceProvider<>(context);
        this.contextProvider = contextSource;
        PrimarySource primarySource = PrimarySource.Holder.INSTANCE;
        SecondarySource secondarySource = SecondarySource.Holder.INSTANCE;
        ContextFactory contextFactory = new ContextFactory(contextSource, primarySource, secondarySource, 0);
        ValueProvider repositorySource = new BackendRegistry(contextSource, contextFactory);
        this.repositoryProvider = !(repositorySource instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(repositorySource) : repositorySource;
        ValueProvider<Context> contextProvider = this.contextProvider;
        StoreSettings storeSettings = StoreSettings.Holder.INSTANCE;
        StoreLimits storeLimits = StoreLimits.Holder.INSTANCE;
        ContextFactory storeFactory = new ContextFactory(contextProvider, storeSettings, storeLimits, 1);
        StoreDefaults storeDefaults = StoreDefaults.Holder.INSTANCE;
        ValueProvider storeSource = new PartsFactory(primarySource, secondarySource, storeDefaults, storeFactory, 2);
        if (!(storeSource instanceof DoubleCheckProvider)) {
            storeSource = new DoubleCheckProvider<>(storeSource);
        }
        // This one store provider is then passed into several factories below, sometimes in two
        // argument slots of the same constructor, so they all share one provider object.
        configProvider = storeSource;
        SourceWrapper wrappedSource = new SourceWrapper(primarySource);
        ValueProvider<Context> currentContext;
        // Both locals alias the same context provider; the raw-typed one is what WorkerFactory
        // receives.
        ValueProvider rawContext = currentContext = this.contextProvider;
        PartsFactory partsFactory = new PartsFactory(currentContext, storeSource, wrappedSource, secondarySource, 0);
        ValueProvider<Executor> executor = this.executorProvider;
        ValueProvider repository = this.repositoryProvider;
        CompositeFactory uploadFactory = new CompositeFactory(executor, repository, partsFactory, storeSource, storeSource, 1);
        WorkerFactory workerFactory = new WorkerFactory(rawContext, repository, storeSource, partsFactory, executor, storeSource, primarySource);
        PartsFactory secondPartsFactory = new PartsFactory(executor, storeSource, partsFactory, storeSource, 1);
        // The service provider is assembled last because it takes the upload, worker and second
        // parts factories, which in turn depend on everything built above.
        ValueProvider serviceSource = new CompositeFactory(primarySource, secondarySource, uploadFactory, workerFactory, secondPartsFactory, 0);
        serviceProvider = !(serviceSource instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(serviceSource) : serviceSource;
    }
}
