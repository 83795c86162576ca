// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the pipeline graph message: the OCR model config (b4_2), the runtime config (r8_2), and whether
// the legacy (non-Google) OCR is used; s() = newBuilder, u/v/w set them.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class a7_2 extends cc {
    private static final a7_2 DEFAULT = new a7_2();
    public b4_2 model;
    public r8_2 runtime;
    public boolean legacyOcr;

    public static bc s() { return new bc(DEFAULT); }

    public static void u(a7_2 message, b4_2 model) { message.model = model; }

    public static void v(a7_2 message, r8_2 runtime) { message.runtime = runtime; }

    public static void w(a7_2 message) { message.legacyOcr = true; }
}
