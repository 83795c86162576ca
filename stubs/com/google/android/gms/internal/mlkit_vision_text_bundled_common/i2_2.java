// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class i2_2 extends cc {
    private static final i2_2 DEFAULT = new i2_2();

    public static i2_2 s() { return DEFAULT; }
}
