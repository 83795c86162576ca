// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class m6_2 extends cc {
    private static final m6_2 DEFAULT = new m6_2();

    public static m6_2 s() { return DEFAULT; }
}
