// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class jp1 {
    public final List<Runnable> listeners = new ArrayList<>();

    public void zzc(Runnable listener, Executor executor) {
        listeners.add(listener);
        executor.execute(listener);
    }
}
