// Stand-in for ML Kit's bundled text recognizer internals (Play services, shrunk names), which no registry here serves: a line of words (zbso) with its text s, box, corner points and language.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.graphics.Rect;

import java.util.List;

public final class zbsq {
    public final String s;
    public final Rect boundingBox;
    public final List cornerPoints;
    public final String language;
    public final List elements;

    public zbsq(String s, Rect boundingBox, List cornerPoints, String language, List elements) {
        this.s = s;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.language = language;
        this.elements = elements;
    }
}
