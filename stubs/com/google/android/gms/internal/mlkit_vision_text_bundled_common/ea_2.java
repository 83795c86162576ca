// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class ea_2 extends cc {
    private static final ea_2 DEFAULT = new ea_2();

    public static ea_2 s() { return DEFAULT; }
}
