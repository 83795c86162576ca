// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class y3_2 extends cc {
    private static final y3_2 DEFAULT = new y3_2();

    public static y3_2 s() { return DEFAULT; }
}
