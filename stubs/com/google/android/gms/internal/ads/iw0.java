// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class iw0 {
    public final jw0 owner;
    public final String adapter;

    public iw0(jw0 owner, Object lock, String adapter, long startTime, n80 signal) {
        this.owner = owner;
        this.adapter = adapter;
    }

    public void b(String error) throws RemoteException { owner.e(adapter, false, error, 0); }
}
