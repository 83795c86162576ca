// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class d90 {
    public final List<String> events = new ArrayList<>();

    public void b(String name, Exception e) { events.add(name + ": " + e.getMessage()); }

    public void e(String name, Exception e) { events.add(name + ": " + e.getMessage()); }
}
