// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class jw0 {
    public interface Registry {
        yc1 b(String name, JSONObject settings) throws tc1;
    }

    public interface Names {
        void b(String name);
    }

    public interface Events {
        void t0(b80 event);
    }

    public final Map<String, String> statuses = new LinkedHashMap<>();
    public ScheduledExecutorService k;
    public Names l;
    public Events o;
    public Registry h;
    public Executor i;
    public Executor j;

    /** The adapters' statuses so far. */
    public Object a() { return new LinkedHashMap<>(statuses); }

    public void e(String adapter, boolean ready, String description, int latency) {
        statuses.put(adapter, ready ? "ready" : description);
    }
}
