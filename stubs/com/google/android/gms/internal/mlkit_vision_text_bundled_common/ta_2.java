// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: a line as the pipeline reports it: corner vertices v(), text y() (B() = has text), language x()
// (A() = has language), words z(), and the block it belongs to.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;

public final class ta_2 {
    public static final class Vertex {
        public final int x;
        public final int y;

        public Vertex(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public final int block;
    private final List<Vertex> vertices;
    private final String text;
    private final String language;
    private final List<gb_2> words;

    public ta_2(int block, List<Vertex> vertices, String text, String language, List<gb_2> words) {
        this.block = block;
        this.vertices = vertices;
        this.text = text;
        this.language = language;
        this.words = words;
    }

    public List<Vertex> v() { return vertices; }
    public boolean B() { return text != null; }
    public String y() { return text; }
    public boolean A() { return language != null; }
    public String x() { return language; }
    public List<gb_2> z() { return words; }
}
