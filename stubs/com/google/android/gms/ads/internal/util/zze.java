// Stand-in for an internal class of Google Mobile Ads (see com.google.android.gms.internal.ads).
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private zze() {}

    public static void zzb(String message, Throwable t) { Log.e("Ads", message, t); }
}
