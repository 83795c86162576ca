// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class fa_2 extends cc {
    private static final fa_2 DEFAULT = new fa_2();

    public static fa_2 s() { return DEFAULT; }
}
