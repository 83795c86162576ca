// Stand-in for Play services measurement internals (shrunk names), which no registry here serves.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzat {
    public final String name;
    public final Bundle params;

    public zzat(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
