// Stand-in for Play services measurement internals (shrunk names), which no registry here serves.
package com.google.android.gms.measurement.internal;

public class zzp {
    public final String s;
    public final String N;

    public zzp(String appId, String consent) {
        this.s = appId;
        this.N = consent;
    }
}
