// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: protobuf-lite's Android detection: a = the Android SDK level seen (0 off Android).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class ob_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
