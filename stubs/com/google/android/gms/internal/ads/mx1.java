// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public final class mx1 {
    private mx1() {}

    /** a * b / c + d: the grown capacity of a list. */
    public static int a(int a, int b, int c, int d) { return a * b / c + d; }
}
