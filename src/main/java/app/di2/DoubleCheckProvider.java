/*
 * Wraps a value provider so that, once a call to get succeeds, the stored result is returned from
 * then on and the delegate is released.
 */
package app.di2;

/* Caches the delegate's value on first use, using double-checked locking. */
public final class DoubleCheckProvider<T> implements provider.ValueProvider<T> {
    /**
     * Sentinel for "no value yet", a private object identity, so null can still be a cached
     * result.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile provider.ValueProvider<T> delegate;

    public DoubleCheckProvider(provider.ValueProvider<T> provider) {
        this.delegate = provider;
    }

    /**
     * Returns result unless current already holds a different value; that only happens when the
     * delegate re-entered get on the same thread, since synchronized is reentrant.
     */
    public static Object checkResult(Object current, Object result) {
        if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public T get() {
        Object t = this.value;
        Object uninitialized = UNINITIALIZED;
        if (t == uninitialized) {
            synchronized (this) {
                t = this.value;
                if (t == uninitialized) {
                    // The delegate runs under the lock; if it throws, value stays the sentinel and
                    // the delegate is kept, so a later call retries.
                    t = this.delegate.get();
                    // Re-read because a recursive get may have stored a value meanwhile.
                    Object currentValue = this.value;
                    checkResult(currentValue, t);
                    this.value = t;
                    // Cleared only after value is written, since delegate is read only while value
                    // is still the sentinel.
                    this.delegate = null;
                }
            }
        }
        return (T) t;
    }
}
