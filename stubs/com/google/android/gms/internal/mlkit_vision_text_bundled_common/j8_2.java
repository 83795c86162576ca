// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class j8_2 extends cc {
    private static final j8_2 DEFAULT = new j8_2();

    public static j8_2 s() { return DEFAULT; }
}
