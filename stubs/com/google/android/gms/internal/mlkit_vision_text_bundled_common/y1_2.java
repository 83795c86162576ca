// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class y1_2 extends cc {
    private static final y1_2 DEFAULT = new y1_2();

    public static y1_2 s() { return DEFAULT; }
}
