// Stand-in for Play services sign-in internals (shrunk name), which no registry here serves.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class zak {
    public final ConnectionResult t;
    public final zav u;

    public zak(ConnectionResult t, zav u) {
        this.t = t;
        this.u = u;
    }
}
