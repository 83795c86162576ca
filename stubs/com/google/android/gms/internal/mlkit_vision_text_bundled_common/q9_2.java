// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class q9_2 extends cc {
    private static final q9_2 DEFAULT = new q9_2();

    public static q9_2 s() { return DEFAULT; }
}
