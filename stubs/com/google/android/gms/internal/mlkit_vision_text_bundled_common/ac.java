// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class ac extends cc {
    private static final ac DEFAULT = new ac();

    public static ac s() { return DEFAULT; }
}
