// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class ga_2 extends cc {
    private static final ga_2 DEFAULT = new ga_2();

    public static ga_2 s() { return DEFAULT; }
}
