// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class d6_2 extends cc {
    private static final d6_2 DEFAULT = new d6_2();

    public static d6_2 s() { return DEFAULT; }
}
