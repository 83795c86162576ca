// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class i3_2 extends cc {
    private static final i3_2 DEFAULT = new i3_2();

    public static i3_2 s() { return DEFAULT; }
}
