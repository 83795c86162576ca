/*
 * Supplies a fixed value: get returns the constructor's object on every call.
 */
package app.di2;

public final class InstanceProvider<T> implements provider.ValueProvider {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
