/*
 * Supplies executors: each get() call creates a new single-thread executor wrapped in
 * LoggingExecutor, while InstanceHolder keeps one shared provider.
 */
package app.di;

import java.util.concurrent.Executors;

import provider.ValueProvider;

public final class SingleThreadExecutorProvider implements ValueProvider {

  @Override
  public Object get() {
    return new LoggingExecutor(Executors.newSingleThreadExecutor());
  }

  public static final class InstanceHolder {
    public static final SingleThreadExecutorProvider INSTANCE =
        new SingleThreadExecutorProvider();
  }
}
