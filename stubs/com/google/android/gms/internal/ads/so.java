// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class so {
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();

    public void zzm(OnInitializationCompleteListener listener) { listeners.add(listener); }
}
