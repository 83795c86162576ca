// Stand-in for an internal class of Google Mobile Ads (play-services-ads, shrunk name), which no
// registry here serves: a plain holder of what app.lifecycle.TaskRunnable reads and calls.
package com.google.android.gms.internal.ads;

import wrapper.ObjectUnwrapper;
import wrapper.WrappedObject;

public final class tg {
    private tg() {}

    /** The object inside a wrapper. */
    public static Object d(WrappedObject wrapped) { return ObjectUnwrapper.unwrap(wrapped); }
}
