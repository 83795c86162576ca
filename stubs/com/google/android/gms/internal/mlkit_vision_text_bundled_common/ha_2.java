// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class ha_2 extends cc {
    private static final ha_2 DEFAULT = new ha_2();

    public static ha_2 s() { return DEFAULT; }
}
