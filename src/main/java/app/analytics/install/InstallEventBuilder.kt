/*
 * Builds an install event from the OS release, the referrer data, the WebView default user agent,
 * the ad-tracking flag and the package install and update times, then hands it to the poster as an
 * Install event. invoke fills the JSONObject it is given in place, so the caller's object ends up
 * carrying every field. An InstallCounter goes along as the success callback and updates the
 * stored "installEventCount" after a successful send.
 */
package app.analytics.install

import android.os.Build
import android.webkit.WebSettings
import com.brabetia.language.event.EventType
import com.brabetia.language.event.Poster
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ext.ContextExt
import org.json.JSONObject
import app.util2.Prefs

class InstallEventBuilder(
    private val referrer: Poster.GoogleReferrer,
    private val poster: Poster
) : (JSONObject) -> Unit {

    override fun invoke(params: JSONObject) {
        val ctx = poster.context
        params.put("lana", "build/${Build.VERSION.RELEASE}")
            .put("milky", referrer.referrer)
            .put("haze", referrer.installVersion)
            .put("quantify", WebSettings.getDefaultUserAgent(ctx))

        // If the advertising-id lookup fails for any reason, tracking counts as not limited, so
        // the value below becomes "lock".
        val isLat = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(ctx).isLimitAdTrackingEnabled }.getOrDefault(false)
        params.put("champion", if (isLat) "deflater" else "lock")
            .put("leander", referrer.clickClientTime)
            .put("vocable", referrer.beginClientTime)
            .put("aria", referrer.clickServerTime)
            .put("stubby", referrer.beginServerTime)

        params.put("hodges", ContextExt.packageInfo(ctx).firstInstallTime)
        params.put("karate", ContextExt.packageInfo(ctx).lastUpdateTime)
            .put("beagle", "sparky")

        poster.sendEvent(EventType.Install, params, InstallCounter(referrer))
    }

    // With a referrer the install is marked as reported; without one, attempts are counted.
    class InstallCounter(private val referrer: Poster.GoogleReferrer) : () -> Unit {
        override fun invoke() {
            val ref = referrer.referrer
            if (!ref.isBlank()) {
                Prefs.put("installEventCount", 2)
            } else {
                // The count starts from a default of 0, so the first successful send without a
                // referrer stores 1, and the next one stores 2.
                val count = Prefs.get("installEventCount", 0) + 1
                Prefs.put("installEventCount", count)
            }
        }
    }
}
