// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the OCR model config message: model directory, config label and whether Google OCR is used;
// s() = newBuilder (app.wire.EmptyMessageBuilder), t() = the default instance, u/v/w set the fields.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class b4_2 extends cc {
    private static final b4_2 DEFAULT = new b4_2();
    public String modelDir = "";
    public String configLabel = "";
    public boolean useGoogleOcr;

    public static bc s() { return new app.wire.EmptyMessageBuilder(); }

    public static b4_2 t() { return DEFAULT; }

    public static void u(b4_2 message, String modelDir) { message.modelDir = modelDir; }

    public static void v(b4_2 message, String configLabel) { message.configLabel = configLabel; }

    public static void w(b4_2 message, boolean useGoogleOcr) { message.useGoogleOcr = useGoogleOcr; }
}
