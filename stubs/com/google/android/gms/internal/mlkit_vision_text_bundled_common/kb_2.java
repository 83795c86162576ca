// Stand-in for one of ML Kit's bundled recognizer's generated protobuf-lite messages: s() = its default instance.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class kb_2 extends cc {
    private static final kb_2 DEFAULT = new kb_2();

    public static kb_2 s() { return DEFAULT; }
}
