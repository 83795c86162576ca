// Stand-in for Play services base internals (shrunk names), which no registry here serves.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class zav {
    public final ConnectionResult u;
    private final e_2 accountAccessor;

    public zav(ConnectionResult u, e_2 accountAccessor) {
        this.u = u;
        this.accountAccessor = accountAccessor;
    }

    /** The account accessor. */
    public e_2 T() { return accountAccessor; }
}
