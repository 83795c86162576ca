// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: a word as the pipeline reports it: corner vertices s(), text v() (x() = has text), language u() (w() = has language).
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;

public final class gb_2 {
    private final List<ta_2.Vertex> vertices;
    private final String text;
    private final String language;

    public gb_2(List<ta_2.Vertex> vertices, String text, String language) {
        this.vertices = vertices;
        this.text = text;
        this.language = language;
    }

    public List<ta_2.Vertex> s() { return vertices; }
    public boolean x() { return text != null; }
    public String v() { return text; }
    public boolean w() { return language != null; }
    public String u() { return language; }
}
