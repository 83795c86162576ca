// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: a message with extensions; t() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class e2_2 extends app.wire.MutableMessage {
    private static final e2_2 DEFAULT = new e2_2();

    public static e2_2 t() { return DEFAULT; }
}
