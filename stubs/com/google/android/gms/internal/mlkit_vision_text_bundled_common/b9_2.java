// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the Objects helper: a = equal.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.Objects;

public final class b9_2 {
    public static boolean a(Object first, Object second) { return Objects.equals(first, second); }
}
