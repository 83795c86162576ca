// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbtx {
    public final String format;
    public final Bundle extras;

    public zzbtx(String format, Bundle extras) {
        this.format = format;
        this.extras = extras;
    }
}
