// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class da_2 extends cc {
    private static final da_2 DEFAULT = new da_2();

    public static da_2 s() { return DEFAULT; }
}
