// Stand-in for Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the shrunk name they
// had in the Play services ads library: a = areEqual, c = checkNotNull,
// d = checkNotNullExpressionValue, e = checkNotNullParameter.
package com.google.android.gms.internal.ads;

public final class l10 {
    private l10() {}

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void c(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void d(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void e(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
