// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: protobuf-lite's UnsafeUtil flags: no sun.misc.Unsafe fast paths here (d = has unsafe array
// operations, e = has unsafe byte-buffer operations).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class k_2 {
    public static final boolean d = false;
    public static final boolean e = false;
}
