/*
 * Looks up the country code of the current online IP once, on the IO dispatcher, and keeps it in
 * onlineCountry.
 */
package com.brabetia.language

import android.content.Context
import app.util2.ServerCityUtils
import net.HttpUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/** The country of the online IP, asked of the online-IP service once it is known. */
object CountryUtils {
    var onlineCountry = ""

    suspend fun fetchOnlineStatusIfNeeded(context: Context) {
        // Skips the lookup when a country is already known or no online IP is set yet.
        if (onlineCountry.isNotEmpty() || ServerCityUtils.onlineIp.isEmpty()) return
        onlineCountry = withContext(Dispatchers.IO) {
            // Any failure gives an empty result, so a later call tries again.
            runCatching {
                val request = Request.Builder().url(HttpUtil.ipServiceUrl).get().build()
                JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).optString("cc")
            }.getOrDefault("")
        }
    }
}
