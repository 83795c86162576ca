// Stand-in for an internal class of Google Mobile Ads (see com.google.android.gms.internal.ads).
package com.google.android.gms.ads.internal;

public final class zzt {
    public static final class Clock {
        public long b() { return System.currentTimeMillis(); }
    }

    private static final Clock CLOCK = new Clock();

    private zzt() {}

    public static Clock zzA() { return CLOCK; }
}
