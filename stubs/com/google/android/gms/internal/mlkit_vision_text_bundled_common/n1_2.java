// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class n1_2 extends cc {
    private static final n1_2 DEFAULT = new n1_2();

    public static n1_2 s() { return DEFAULT; }
}
