/*
 * Sends named analytics events with an empty parameter bundle through one Firebase Analytics
 * instance, created when the object first loads.
 */
package app.util2

import android.os.Bundle
import com.brabetia.language.MyApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.mContext)

    @JvmStatic
    fun logEvent(event: String) {
        analytics.logEvent(event, Bundle())
    }
}
