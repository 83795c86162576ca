package provider;

/** Hands out a value on demand (javax.inject.Provider). */
public interface ValueProvider<T> {
    /**
     * Every implementation shown takes no arguments. Whatever it needs comes through its
     * constructor.
     */
    T get();
}
