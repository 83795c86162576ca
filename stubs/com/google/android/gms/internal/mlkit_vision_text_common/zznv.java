// Stand-in for ML Kit's line parcel as the text client reads it from the recognizer's zbsq.
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsq;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbso;

import java.util.ArrayList;
import java.util.List;

public final class zznv {
    public final String text;
    public final Rect boundingBox;
    public final List<Point> cornerPoints;
    public final String language;
    public final List<zznt> elements;

    public zznv(zbsq parcel) {
        this.text = parcel.s;
        this.boundingBox = parcel.boundingBox;
        this.cornerPoints = parcel.cornerPoints;
        this.language = parcel.language;
        List<zznt> children = new ArrayList<>();
        for (Object child : parcel.elements) children.add(new zznt((zbso) child));
        this.elements = children;
    }
}
