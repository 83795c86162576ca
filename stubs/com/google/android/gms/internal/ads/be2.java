// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class be2 {
    private final long durationUs;
    private final boolean seekable;

    public be2(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long zze() { return durationUs; }

    public boolean zzh() { return seekable; }
}
