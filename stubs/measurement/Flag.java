// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
