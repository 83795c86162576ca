// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class o7_2 extends cc {
    private static final o7_2 DEFAULT = new o7_2();

    public static o7_2 s() { return DEFAULT; }
}
