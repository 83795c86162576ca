// Stand-in for ML Kit's and Firebase's application context holder: the running application, as the
// platform knows it, on any thread.
package com.google.mlkit.common

import android.app.Application

object MlKitContext {
    /**
     * Needs no initialize call, unlike ML Kit's holder, which throws until initialized.
     */
    val applicationContext: Application
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
