// Stand-in for ML Kit's string helper of the text client: b = isNullOrEmpty.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class c_2 {
    private c_2() {}

    public static boolean b(String s) {
        return s == null || s.isEmpty();
    }
}
