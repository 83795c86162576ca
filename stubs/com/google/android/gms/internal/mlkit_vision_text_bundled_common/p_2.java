// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class p_2 extends cc {
    private static final p_2 DEFAULT = new p_2();

    public static p_2 s() { return DEFAULT; }
}
