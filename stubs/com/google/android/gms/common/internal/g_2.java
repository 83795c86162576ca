// Stand-in for Play services base internals (shrunk names), which no registry here serves.
package com.google.android.gms.common.internal;

public final class g_2 {
    private g_2() {}

    /** checkNotEmpty */
    public static String e(String s) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return s;
    }
}
