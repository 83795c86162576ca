// Stand-in for ML Kit's old line box parcel: words s, corner points t, text w, language y.
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;

public final class zzl {
    public final zzr[] s;
    public final Point[] t;
    public final String w;
    public final String y;

    public zzl(zzr[] s, Point[] t, String w, String y) {
        this.s = s;
        this.t = t;
        this.w = w;
        this.y = y;
    }
}
