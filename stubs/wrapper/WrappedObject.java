// Stand-in for Play services' ObjectWrapper (see textrecognition.TextRecognition): an object
// handed across the recognizer's binder.
package wrapper;

public final class WrappedObject {
    final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
