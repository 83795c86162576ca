// Stand-in for Play services' advertising-id client: this device has no advertising id, so the id
// is the all-zero one that a limited-tracking device reports.
package com.google.android.gms.ads.identifier

import android.content.Context

object AdvertisingIdClient {
    class Info(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    /**
     * Unlike Play services, this stub does not throw when called on the main thread.
     */
    @JvmStatic
    fun getAdvertisingIdInfo(context: Context) = Info("00000000-0000-0000-0000-000000000000", true)
}
