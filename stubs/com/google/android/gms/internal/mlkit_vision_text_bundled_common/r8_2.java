// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the pipeline runtime config message; s() = newBuilder, u() turns it on.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class r8_2 extends cc {
    private static final r8_2 DEFAULT = new r8_2();
    public boolean enabled;

    public static bc s() { return new bc(DEFAULT); }

    public static void u(r8_2 message) { message.enabled = true; }
}
