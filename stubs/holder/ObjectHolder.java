// Stand-in for Play services' ObjectWrapper holder (under the app-side package name "holder").
package holder;

public class ObjectHolder<T> {
    public final T value;

    public ObjectHolder(T value) {
        this.value = value;
    }
}
