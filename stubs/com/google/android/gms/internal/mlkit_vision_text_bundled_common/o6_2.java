// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: the VisionKit pipeline config message: its graph (a7_2) and its extension (p7_2); t() = newBuilder, w/v set them.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class o6_2 extends cc {
    private static final o6_2 DEFAULT = new o6_2();
    public a7_2 graph;
    public p7_2 extension;

    public static bc t() { return new bc(DEFAULT); }

    public static void w(o6_2 message, a7_2 graph) { message.graph = graph; }

    public static void v(o6_2 message, p7_2 extension) { message.extension = extension; }
}
