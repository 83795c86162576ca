// Stand-in for Play services measurement (under the app-side package name "measurement"), which no
// registry here serves: a plain in-memory measurement service.
package measurement;

public final class ConsentSettings {
    public final String value;

    private ConsentSettings(String value) {
        this.value = value;
    }

    public static ConsentSettings parse(String value) {
        return new ConsentSettings(value == null ? "" : value);
    }

    public boolean differsFrom(ConsentSettings other) {
        return other == null || !value.equals(other.value);
    }

    @Override
    public String toString() {
        return value;
    }
}
