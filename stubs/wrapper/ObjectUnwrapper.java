// Stand-in for Play services' ObjectWrapper.unwrap (see wrapper.WrappedObject).
package wrapper;

public final class ObjectUnwrapper {
    private ObjectUnwrapper() {}

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped == null ? null : wrapped.value;
    }
}
