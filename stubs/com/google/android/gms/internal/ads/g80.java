// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class g80 {
    private g80() {}

    /** A timeout of the given length for signal, on the scheduler. */
    public static jp1 l(n80 signal, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) { return new jp1(); }
}
