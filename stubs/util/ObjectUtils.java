// Stand-in for Play services' Objects helper (under the app-side package name "util").
package util;

public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
