// Stand-in for ML Kit's block parcel as the text client reads it from the recognizer's zbsm.
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsm;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsq;

import java.util.ArrayList;
import java.util.List;

public final class zznr {
    public final String text;
    public final Rect boundingBox;
    public final List<Point> cornerPoints;
    public final String language;
    public final List<zznv> lines;

    public zznr(zbsm parcel) {
        this.text = parcel.s;
        this.boundingBox = parcel.boundingBox;
        this.cornerPoints = parcel.cornerPoints;
        this.language = parcel.language;
        List<zznv> children = new ArrayList<>();
        for (Object child : parcel.lines) children.add(new zznv((zbsq) child));
        this.lines = children;
    }
}
