// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class r2_2 extends cc {
    private static final r2_2 DEFAULT = new r2_2();

    public static r2_2 s() { return DEFAULT; }
}
