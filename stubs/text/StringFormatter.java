// Stand-in for a string-building helper of the protobuf runtime (under the app-side package name "text").
package text;

public final class StringFormatter {
    private StringFormatter() {}

    public static String concat(int capacity, String first, int a, String second, int b) {
        return new StringBuilder(capacity).append(first).append(a).append(second).append(b).toString();
    }
}
