// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class td2 extends be2 {
    public td2(long durationUs, long startPosition) {
        super(durationUs, false);
    }
}
