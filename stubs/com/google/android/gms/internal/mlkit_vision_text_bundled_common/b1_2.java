// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class b1_2 extends cc {
    private static final b1_2 DEFAULT = new b1_2();

    public static b1_2 s() { return DEFAULT; }
}
