// Stand-in for ML Kit's old word box parcel: corner points t, text v, language x.
package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Point;

public final class zzr {
    public final Point[] t;
    public final String v;
    public final String x;

    public zzr(Point[] t, String v, String x) {
        this.t = t;
        this.v = v;
        this.x = x;
    }
}
