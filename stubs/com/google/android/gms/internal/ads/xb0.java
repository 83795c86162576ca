// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class xb0 {
    public zzbkq settings;

    public void X(zzbkq settings) { this.settings = settings; }
}
