// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class c3_2 extends cc {
    private static final c3_2 DEFAULT = new c3_2();

    public static c3_2 s() { return DEFAULT; }
}
