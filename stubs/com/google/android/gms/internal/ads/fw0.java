// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class fw0 implements Runnable {
    public final jw0 owner;
    public final String adapter;

    public fw0(jw0 owner, Object lock, n80 signal, String adapter, long startTime) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void run() {}
}
