// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class to1<T> {
    public to1(ul1 futures, boolean allMustSucceed, Executor executor, Runnable completion) {
        executor.execute(completion);
    }
}
