// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import java.util.List;

public class oa0 implements Runnable {
    public final List<zzbtx> ads;

    public oa0(jw0 owner, yc1 adapter, iw0 callback, List<zzbtx> ads, String name) {
        this.ads = ads;
    }

    @Override
    public void run() {}
}
