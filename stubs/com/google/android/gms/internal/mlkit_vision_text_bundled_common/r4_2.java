// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class r4_2 extends cc {
    private static final r4_2 DEFAULT = new r4_2();

    public static r4_2 s() { return DEFAULT; }
}
