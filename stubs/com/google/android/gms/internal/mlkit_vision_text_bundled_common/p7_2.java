// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the pipeline extension message; s() = newBuilder (app.wire.EmptyExtensionBuilder), t() = the
// default instance, u() turns it on.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class p7_2 extends cc {
    private static final p7_2 DEFAULT = new p7_2();
    public boolean enabled;

    public static bc s() { return new app.wire.EmptyExtensionBuilder(); }

    public static p7_2 t() { return DEFAULT; }

    public static void u(p7_2 message) { message.enabled = true; }
}
