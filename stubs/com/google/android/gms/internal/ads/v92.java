// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class v92 {
    public interface Listener {
        void r(long durationUs, boolean seekable, boolean live);
    }

    public be2 N;
    public Object G;
    public long O;
    public long U = -1L;
    public boolean P;
    public int Q;
    public boolean K;
    public Listener x;
    public int prepared;

    public void r() { prepared++; }
}
