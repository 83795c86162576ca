// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import holder.ObjectHolder;

public class ci0 {
    public interface Service {
        boolean y(ObjectHolder<Runnable> task) throws RemoteException;
    }

    public Service i;
    public static Object lastFallback;

    /** Runs a task the service did not take, with its payload. */
    public static void j(Object payload) { lastFallback = payload; }
}
