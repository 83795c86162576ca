// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class m1_2 extends cc {
    private static final m1_2 DEFAULT = new m1_2();

    public static m1_2 s() { return DEFAULT; }
}
