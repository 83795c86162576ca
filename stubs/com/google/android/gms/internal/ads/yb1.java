// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class yb1 {
    public interface Listener {
        void d(zzbew error);
    }

    public static final class Holder {
        public Listener d;
    }

    public final Holder v = new Holder();
}
