// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class mb0 {
    public boolean started;
    public xb0 client;

    public void c0() { started = true; }

    public xb0 zzs() { return client; }
}
