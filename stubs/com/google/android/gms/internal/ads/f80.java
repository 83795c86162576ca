// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class f80 {
    private f80() {}

    public static void zzl(String message, Throwable t) { Log.w("Ads", message, t); }

    public static void zzh(String message, Throwable t) { Log.e("Ads", message, t); }
}
