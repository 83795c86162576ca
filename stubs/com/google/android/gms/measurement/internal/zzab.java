// Stand-in for Play services measurement internals (shrunk names), which no registry here serves.
package com.google.android.gms.measurement.internal;

public class zzab {
    public final String s;
    public final String origin;
    public final zzkv u;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final zzat timedOutEvent;
    public final long triggerTimeout;
    public final zzat triggeredEvent;
    public final long timeToLive;
    public final zzat expiredEvent;

    public zzab(String appId, String origin, zzkv property, long creationTimestamp, boolean active, String triggerEventName,
            zzat timedOutEvent, long triggerTimeout, zzat triggeredEvent, long timeToLive, zzat expiredEvent) {
        this.s = appId;
        this.origin = origin;
        this.u = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
