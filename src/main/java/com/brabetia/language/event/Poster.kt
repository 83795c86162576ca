/*
 * Gathers device, app and network details into a JSON payload and hands it to callbacks that
 * report sessions, installs and ad revenue. collectDeviceInfo builds the payload synchronously.
 * trackEvent and trackAdEvent pick what to add and where it goes. sendEvent runs the post as a
 * PostRequestJob on a background coroutine. Install reporting is gated by the shared Prefs keys
 * installEventFlag and installEventCount. fetchReferrer caches a non-blank Play install referrer
 * under googleReferrer, so later calls skip the referrer service.
 */
package com.brabetia.language.event

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.view.WindowManager

import androidx.annotation.Keep

import ads.AdCache

import app.analytics.install.InstallReferrerHandler
import app.analytics.install.PostRequestJob
import app.analytics.install.SessionEventHandler

import app.util2.FetchOnlineIp
import util.GetIpUtils
import app.util2.Prefs

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.brabetia.language.data.entity.AdEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.io.Serializable
import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

class Poster(val context: Context) {

    /**
     * Retrofit endpoint for posting a payload. The query timestamp defaults to the header
     * timestamp, so both carry the same millisecond value unless a caller overrides one. A null IP
     * from NetworkUtils leaves the celtic query parameter out of the URL.
     */
    interface PosterApi {

        @POST("/hermann/tectonic/introit")
        fun reportInstall(
            @Body params: RequestBody,
            @Header("fulfill") fulfillDate: Long = System.currentTimeMillis(),
            @Header("biltmore") biltmoreApiLevel: Int = Build.VERSION.SDK_INT,
            @Header("foreign") forAdsOrProduct: String = "bull",

            @Query("fulfill") timeFulfill: Long = fulfillDate,
            @Query("celtic") ip: String? = NetworkUtils.getIPAddress(true)
        ): Call<String>
    }

    @Keep
    data class GoogleReferrer(
        val referrer: String,
        val installVersion: String = "",
        val clickClientTime: Long = 0,
        val clickServerTime: Long = 0,
        val beginClientTime: Long = 0,
        val beginServerTime: Long = 0
    ) : Serializable

    /**
     * Runs on the caller's thread and calls accept before returning. The advertising-id lookup
     * blocks, and on the main thread it fails, which leaves that field empty rather than throwing.
     */
    fun collectDeviceInfo(accept: (JSONObject) -> Unit) {
        val result = JSONObject()
        // The fields go into a separate object, which is then nested under "pick" in result, so
        // callers add their own keys at the top level next to it.
        JSONObject().put("crusade", 0L).put("flick", "")
            .put("biltmore", Build.VERSION.SDK_INT)
            .put("elope", LanguageUtils.getSystemLanguage().country)
            .put("tool", DeviceUtils.getAndroidID())
            .put("heinrich", Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: "")
            .put("fest", UUID.randomUUID().toString())
            .put("cravat", runCatching {
                (context.getSystemService(TelephonyManager::class.java))?.networkOperator ?: ""
            }.getOrDefault(""))
            .put("folksy", Utils.getApp().run {
                // Guard so that getPackageInfo is never asked about a blank name; the version
                // falls back to "" here and on NameNotFoundException.
                if (packageName.isNullOrBlank()) {
                    return@run ""
                }
                try {
                    packageManager.getPackageInfo(packageName, 0).let { if (it != null) it.versionName else "" }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            })
            .put("foreign", "bull")
            .put("pavlov", TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000)
            // Screen width and height joined without a separator, -1 when unknown
            .put("salaam", "${(Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.defaultDisplay?.run {
                Point().run {
                    getRealSize(this)
                    x
                }
            } ?: -1}${(Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.defaultDisplay?.run {
                Point().run {
                    getRealSize(this)
                    y
                }
            } ?: -1}")
            .put("stearic", "${Resources.getSystem().displayMetrics?.densityDpi}")
            .put("harold", "${LanguageUtils.getSystemLanguage()}")
            .put("hip", "")
            .put("olav", "com.brabetia.language")
            .put("fulfill", System.currentTimeMillis())
            .put("instead", Build.VERSION.RELEASE)
            .put("celtic", GetIpUtils.ip)
            .put("noble", DeviceUtils.getUniqueDeviceId())
            .put("coherent", runCatching {
                // Any failure, or a missing id, stores "" instead of stopping the whole payload.
                AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            }.getOrDefault(""))
            .put("sse", Build.MANUFACTURER).put("mcconnel", Build.MANUFACTURER).let {
                result.put("pick", it)
            }
        // result, not the inner object, is passed on: {"pick": {...device fields...}} plus
        // whatever accept adds.
        accept(result)
    }

    /**
     * Only the main process reports. Its process name equals the package name, so secondary
     * processes return at once.
     */
    fun trackEvent(e: EventType) {
        if (Utils.getApp().packageName != ProcessUtils.getCurrentProcessName()) return
        when (e) {
            EventType.Session -> collectDeviceInfo(SessionEventHandler(this))
            EventType.Install -> {
                // Once installEventFlag is set, the count is forced to 2, which makes the check
                // below fail on every later call. Before that, the referrer is fetched while the
                // count is 0 or 1.
                if (Prefs.get("installEventFlag", false)) Prefs.put("installEventCount", 2)
                else {
                    if (getEventCount() < 2) {
                        fetchReferrer(context, InstallReferrerHandler(this))
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Adds ad-revenue fields to the device payload and sends it through the Install event path
     * with a no-op completion handler.
     */
    fun trackAdEvent(value: AdValue, adEvent: AdEvent?) {
        val block = {
            collectDeviceInfo { root ->
                root.put("soluble", value.valueMicros)
                root.put("lexicon", value.currencyCode)
                root.put("lama", adEvent?.ad_network)
                root.put("tremble", "admob")
                root.put("wrestle", adEvent?.adItem?.id)
                root.put("surefire", adEvent?.key)
                root.put("walgreen", adEvent?.adRitId)
                root.put("pickett", adEvent?.adItem?.format)
                // Maps the SDK precision constant to its name; any other value is sent as "".
                root.put("miser", when (value.precisionType) {
                    AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                    AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                    AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                    AdValue.PrecisionType.PRECISE -> "PRECISE"
                    else -> ""
                })
                // Uses the value AdCache stored for this ad key when it is a non-empty string,
                // else the current IP.
                root.put("upbraid", (AdCache.loadedKeys[adEvent?.key] as String?)?.takeIf { it.isNotEmpty() }
                    ?: GetIpUtils.ip)
                // Same fallback to the IP when currentHost() is empty.
                root.put("dalzell", GetIpUtils.currentHost()
                    .takeIf { it.isNotEmpty() } ?: GetIpUtils.ip)
                root.put("slay", MobileAds.getVersionString())
                root.put("beagle", "pasty")
                root.put("layman", JSONObject().also {
                    // A missing pending entry for the key becomes "".
                    it.put("super_city_load", AdCache.pendingKeys[adEvent?.key] ?: "")
                    it.put("super_city_show", GetIpUtils.currentCityCode())
                })
                sendEvent(EventType.Install, root) {
                }
            }
        }
        // The report carries the IP, so it is fetched first while still unknown
        if (GetIpUtils.ip.isNotEmpty()) {
            block.invoke()
        } else {
            // FetchOnlineIp receives the block and runs it on a coroutine, so the report is built
            // later, off the caller's thread.
            GlobalScope.launch { FetchOnlineIp(block).run() }
        }
    }

    fun sendEvent(
        event: EventType,
        params: JSONObject,
        handler: () -> Unit
    ) {
        // Fire-and-forget on the IO dispatcher; the job is tied to no lifecycle, and handler is
        // whatever PostRequestJob calls.
        GlobalScope.launch(Dispatchers.IO) { PostRequestJob(event, handler, params).run() }
    }

    companion object {
        /**
         * Missing key reads as 0, so a fresh install is below the threshold of 2 used by
         * trackEvent.
         */
        private fun getEventCount() = Prefs.get("installEventCount", 0)

        /**
         * accept is called once on each path: with the cached referrer, with the service result,
         * or with a blank GoogleReferrer when the service answers with an error or the connection
         * setup throws.
         */
        fun fetchReferrer(context: Context, accept: (GoogleReferrer) -> Unit) {
            val json = Prefs.get("googleReferrer", "")
            var target: GoogleReferrer? = null
            runCatching {
                // An empty or unparsable cache leaves target null, which falls through to querying
                // the referrer service.
                target = GsonUtils.getGson().fromJson(json, GoogleReferrer::class.java)
            }
            target?.let {
                accept(it)
            } ?: runCatching {
                val client = InstallReferrerClient.newBuilder(context.applicationContext).build()
                // The result arrives asynchronously in the listener, so accept may run after
                // fetchReferrer has returned.
                client.startConnection(object : InstallReferrerStateListener {
                    private fun endConnection() {
                        client.endConnection()
                    }

                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            val referrerDetails = client.installReferrer
                            val result = GoogleReferrer(
                                referrerDetails.installReferrer ?: "",
                                referrerDetails.installVersion ?: "",
                                referrerDetails.referrerClickTimestampSeconds,
                                referrerDetails.referrerClickTimestampServerSeconds,
                                referrerDetails.installBeginTimestampSeconds,
                                referrerDetails.installBeginTimestampServerSeconds
                            )
                            // Only non-blank referrers are cached, so a blank one is fetched again
                            // on the next call.
                            if (!result.referrer.isBlank()) {
                                Prefs.put("googleReferrer",
                                    runCatching { GsonUtils.getGson().toJson(result) }.getOrElse { "" } ?: "")
                            }
                            accept(result)
                        } else {
                            accept(GoogleReferrer(""))
                        }
                        // The connection is closed after both the success and error branches.
                        endConnection()
                    }

                    // Left empty: a disconnect before setup finishes means accept is not called
                    // from here.
                    override fun onInstallReferrerServiceDisconnected() {
                    }
                })
            }.getOrElse {
                accept(GoogleReferrer(""))
            }
        }
    }
}
