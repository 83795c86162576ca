// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class r0_2 extends cc {
    private static final r0_2 DEFAULT = new r0_2();

    public static r0_2 s() { return DEFAULT; }
}
