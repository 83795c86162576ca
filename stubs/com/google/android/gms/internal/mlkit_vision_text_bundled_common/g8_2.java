// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class g8_2 extends cc {
    private static final g8_2 DEFAULT = new g8_2();

    public static g8_2 s() { return DEFAULT; }
}
