// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class h2_2 extends cc {
    private static final h2_2 DEFAULT = new h2_2();

    public static h2_2 s() { return DEFAULT; }
}
