// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class ua_2 extends cc {
    private static final ua_2 DEFAULT = new ua_2();

    public static ua_2 s() { return DEFAULT; }
}
