// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public final class cm {
    public static final class Flags {
        /** A flag's value; the adapter timeout is 15 seconds. */
        public long a(String flag) { return 15; }
    }

    public static final class Holder {
        public final Flags c = new Flags();
    }

    public static final Holder d = new Holder();
}
