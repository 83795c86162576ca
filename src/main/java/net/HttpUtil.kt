/*
 * Builds one report about the device, the install and an optional ad impression, and posts it to
 * the report server. postActive is the entry point. It starts sendReport on an IO coroutine after
 * a short wait for a stored referrer. sendReport puts nested maps into JSON, encodes the JSON as
 * two Base64 halves and posts it as plain text. A successful post sets MyApp.inForeground, and
 * after that postActive skips any call that has no ad event. A failed post waits and calls
 * postActive(null), which retries.
 */
package net

import android.os.Build
import android.util.Base64
import app.language.data.DataCenter
import app.util2.Prefs
import com.android.installreferrer.api.ReferrerDetails
import com.brabetia.language.MyApp
import com.brabetia.language.data.entity.AdEvent
import com.brabetia.language.data.entity.IpBean
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

object HttpUtil {
    /** The system property "server.base" (such as http://127.0.0.1:8080/) points all the servers at one host. */
    private val serverBase: String? = System.getProperty("server.base")
    /**
     * Each base URL uses its fixed default only when the property is unset. Retrofit requires a
     * base URL to end in "/".
     */
    val reportServerUrl = serverBase ?: "https://report-server.example/"
    val eventServerUrl = serverBase ?: "https://runway-server.example/"
    val ipServiceUrl = serverBase ?: "https://api.myip.com/"

    /**
     * Built on first access with Retrofit's default OkHttp client, so createClient's timeouts and
     * interceptor do not apply.
     */
    val eventRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(eventServerUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    interface ApiService {
        @GET
        suspend fun fetchIp(@Url url: String): IpBean

        /**
         * The path starts with "/", so it replaces any path in the base URL. The String return
         * type needs the scalars converter.
         */
        @POST("/tews/ceszc/")
        suspend fun postReport(
            @HeaderMap headers: Map<String, String>,
            @Body body: RequestBody,
            @QueryMap queries: Map<String, String>
        ): String
    }

    /**
     * Starts as null and is set by the lazy initializer below on the first access.
     */
    private var gsonRetrofit: Retrofit? = null
    private var scalarsRetrofit: Retrofit? = null

    /**
     * Used only for fetchIp. Gson maps the JSON reply onto IpBean.
     */
    private val gsonApi: ApiService by lazy {
        (gsonRetrofit
            ?: Retrofit.Builder()
                .baseUrl(reportServerUrl)
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build().also { gsonRetrofit = it })
            .create(ApiService::class.java)
    }

    /**
     * Used for postReport, so the server reply is returned as a raw String.
     */
    private val scalarsApi: ApiService by lazy {
        (scalarsRetrofit
            ?: Retrofit.Builder()
                .baseUrl(reportServerUrl)
                .client(createClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().also { scalarsRetrofit = it })
            .create(ApiService::class.java)
    }

    var referrerUrl: String? = null
    var referrerDetails: ReferrerDetails? = null

    /**
     * Every exception in the body is caught, including a failing post. The method then waits 10 s
     * and calls postActive(null). Because inForeground is set only after a successful post, a
     * server that keeps failing is retried about every 10 s, plus the referrer wait.
     */
    suspend fun sendReport(ad: AdEvent?) {
        try {
            val tz: Long = Date().time
            val platform = "Android"
            val osVersion = Build.VERSION.RELEASE
            val op = "Android $osVersion"
            val manufacturer = Build.MANUFACTURER
            // Stored under "uuid" so every report from this install carries the same id. When
            // created it has 32 hex characters, because the dashes are removed.
            var randomId = Prefs.get("uuid", "")
            if (randomId.isNullOrEmpty()) {
                randomId = UUID.randomUUID().toString().replace("-", "")
                Prefs.put("uuid", randomId!!)
            }
            val model = Build.MODEL
            val state = 0
            // A failed IP lookup does not stop the report. The ip fields are then sent as "".
            val ipInfo: IpBean? = try {
                gsonApi.fetchIp(ipServiceUrl)
            } catch (_: Exception) {
                null
            }
            ipInfo?.cc
            val ip = ipInfo?.ip ?: ""
            val language = Locale.getDefault().country.uppercase()
            val country = Locale.getDefault() ?: ""
            // getAdvertisingIdInfo blocks, so it must not run on the main thread. Here it runs
            // inside the coroutine that postActive starts on Dispatchers.IO. Any failure gives "".
            var gaid = try {
                AdvertisingIdClient.getAdvertisingIdInfo(MyApp.application).id ?: ""
            } catch (_: Exception) {
                ""
            }

            val sdtt = LinkedHashMap<String, Any>()
            var payload = LinkedHashMap<String, Any>()
            // "ad_impression" when an ad event is passed, otherwise "session".
            val et = if (ad != null) "ad_impression" else "session"
            payload["dsccf"] = tz
            payload["cesfx"] = platform
            payload["kunbn"] = osVersion
            payload["mnbxc"] = op
            payload["opecc"] = model
            payload["mnbhq"] = country
            payload["nbhzu"] = state
            payload["bvxet"] = ""
            payload["poicj"] = ""
            payload["nbbxd"] = randomId!!
            payload["nbxff"] = gaid
            payload["uywnw"] = ""
            payload["bxhuh"] = "com.brabetia.language"
            payload["bvxye"] = "1.2.5"
            // A new UUID for each report, unlike the stored install id above.
            payload["nsoiu"] = UUID.randomUUID().toString()
            payload["bnnxe"] = et
            payload["ytwhz"] = ""
            payload["rschsuh"] = "free"

            // The referrer map and the ad map are added beside the payload only when they exist.
            sdtt["disndna"] = payload
            // Read again here so that a referrer saved during postActive's wait is included.
            referrerUrl = Prefs.get("referrerUrl", "")
            if (!referrerUrl.isNullOrEmpty()) {
                sdtt["vmisni"] = mapOf(
                    "re_kj" to referrerUrl!!
                )
            }
            if (ad != null) {
                val adNetwork = ad.ad_network
                val source = ad.adItem.source_net
                val adId = ad.adItem.id
                val adKey = ad.key
                val adPlace = ad.adItem.id
                val adType = ad.adItem.format
                val impressionVpn = ad.impression_vpn_on
                val loadVpn = ad.load_vpn_on
                // Empty when DataCenter.lastServer is null.
                val vpnConfig = DataCenter.lastServer?.ip_address ?: ""

                val map = LinkedHashMap<String, Any?>()
                map["heast"] = ""
                map["acrossions"] = "USD"
                map["liqay"] = adNetwork
                map["affcants"] = source
                map["jecks"] = adId
                map["motunity"] = adKey
                // Holds the same adItem.id value as the entry two lines above.
                map["tnds"] = adPlace
                map["thinments"] = adType
                map["didents"] = "UNKNOWN"
                map["coters"] = ip
                map["assisffs"] = ip
                map["letrture"] = impressionVpn
                map["lonomy"] = loadVpn
                map["mesdures"] = "gVYqnE"
                map["paronies"] = vpnConfig
                sdtt["memadle"] = map
            }

            val json = Gson().toJson(sdtt)

            // Each half of the JSON is Base64-encoded on its own and the halves are joined by a marker
            val midpoint = json.length / 2
            // The split is by character count. For example, 9 characters give a midpoint of 4, so
            // characters 0–3 and 4–8 are encoded separately.
            val encoded = encode(json.substring(0, midpoint)) + "%good%" + encode(
                json.substring(midpoint, json.length)
            )
            val requestBody = encoded.toRequestBody("text/plain".toMediaType())

            scalarsApi.postReport(
                mapOf(), requestBody, mapOf()
            )

            // Reached only after postReport returns without throwing. This stops later calls to
            // postActive(null) from sending again.
            MyApp.inForeground = true
        } catch (e: Exception) {
            e.printStackTrace()
            delay(10000)
            postActive(null)
        }
    }

    /**
     * NO_WRAP keeps the Base64 output on one line. Returns "" if the charset is unsupported.
     */
    fun encode(input: String): String {
        return try {
            Base64.encodeToString(input.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * A new client is built on each call, with 60-second connect, read and write timeouts. Level
     * BODY formats whole requests and responses, but the logger drops them.
     */
    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build().newBuilder()
            .addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                // Log output is discarded
                override fun log(message: String) {
                }
            }).apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun postActive(ad: AdEvent?) {
        // A session report is skipped once one has succeeded. Calls with an ad event always go
        // ahead.
        if (MyApp.inForeground && ad == null) {
            return
        }
        // GlobalScope ties the job to no lifecycle, so it outlives the caller.
        GlobalScope.launch(Dispatchers.IO) {
            var count = 0
            referrerUrl = Prefs.get("referrerUrl", "")
            // Wait up to 20 x 100 ms for the referrer to become available
            while (referrerUrl.isNullOrEmpty() && count++ < 20) {
                delay(100)
            }
            sendReport(ad)
        }
    }
}
