// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class j4_2 extends cc {
    private static final j4_2 DEFAULT = new j4_2();

    public static j4_2 s() { return DEFAULT; }
}
