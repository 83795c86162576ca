// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class l4_2 extends cc {
    private static final l4_2 DEFAULT = new l4_2();

    public static l4_2 s() { return DEFAULT; }
}
