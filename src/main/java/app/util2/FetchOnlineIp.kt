/*
 * Fetches an IP string from a JSON endpoint, stores it in ServerCityUtils.onlineIp, then invokes
 * the callback.
 */
package app.util2

import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class FetchOnlineIp(private val result: ()->Unit) {
    fun run() {
        try {
            val client = OkHttpClient.Builder()
                .build()
            val request = Request.Builder().url(net.HttpUtil.ipServiceUrl).get().build()
            // Blocking call, so run() must stay off the main thread.
            val res = client.newCall(request).execute()
            val responseBody = res.body?.string()
            val ip = JSONObject(responseBody).optString("ip")
            ServerCityUtils.onlineIp = ip
            result()
        } catch (_: Exception) {
        }
    }
}
