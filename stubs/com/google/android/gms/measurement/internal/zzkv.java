// Stand-in for Play services measurement internals (shrunk names), which no registry here serves.
package com.google.android.gms.measurement.internal;

public class zzkv {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public zzkv(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }

    /** The value. */
    public Object T() { return value; }
}
