// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

public class b80 {
    public final String name;
    public final int state;

    public b80(String name, int state) {
        this.name = name;
        this.state = state;
    }
}
