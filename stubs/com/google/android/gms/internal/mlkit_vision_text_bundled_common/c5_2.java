// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class c5_2 extends cc {
    private static final c5_2 DEFAULT = new c5_2();

    public static c5_2 s() { return DEFAULT; }
}
