// Stand-in for Play services base (play-services-base/basement), which no registry here serves.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
}
