// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class aa0 implements hd {
    public static final class Settings {
        public boolean k;
    }

    public d90 E;
    public final Settings z = new Settings();
}
