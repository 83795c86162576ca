// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class d1_2 extends cc {
    private static final d1_2 DEFAULT = new d1_2();

    public static d1_2 s() { return DEFAULT; }
}
