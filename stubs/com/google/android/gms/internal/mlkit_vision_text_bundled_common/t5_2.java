// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class t5_2 extends cc {
    private static final t5_2 DEFAULT = new t5_2();

    public static t5_2 s() { return DEFAULT; }
}
