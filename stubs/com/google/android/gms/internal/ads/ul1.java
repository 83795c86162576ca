// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ul1 {
    public final List futures;

    private ul1(List futures) { this.futures = futures; }

    public static ul1 zzl(List futures) { return new ul1(futures); }
}
