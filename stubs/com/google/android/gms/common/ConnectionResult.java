// Stand-in for Play services base (play-services-base/basement), which no registry here serves.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    /** isSuccess */
    public boolean U() { return statusCode == SUCCESS; }

    @Override
    public String toString() { return "ConnectionResult{statusCode=" + statusCode + "}"; }
}
