// Stand-in for Play services base internals (shrunk names), which no registry here serves.
package com.google.android.gms.common.internal;

public interface e_2 {
}
