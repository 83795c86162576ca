// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class u8_2 extends cc {
    private static final u8_2 DEFAULT = new u8_2();

    public static u8_2 s() { return DEFAULT; }
}
