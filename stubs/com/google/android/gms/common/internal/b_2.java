// Stand-in for Play services base internals (shrunk names), which no registry here serves.
package com.google.android.gms.common.internal;

public class b_2 {
    public boolean connected = true;

    public void disconnect() { connected = false; }
}
