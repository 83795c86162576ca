// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class n_2 extends cc {
    private static final n_2 DEFAULT = new n_2();

    public static n_2 s() { return DEFAULT; }
}
