// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class o60 implements Runnable {
    public final jw0 owner;

    public o60(jw0 owner) { this.owner = owner; }

    @Override
    public void run() {}
}
