/*
 * Looks up the country of the device's public IP with a blocking OkHttp request and shows the
 * unavailable dialog if the returned "cc" field is "IR". Any exception, from the request or the
 * JSON parsing, is silently dropped.
 */
package app.ui.callbacks

import com.brabetia.language.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

	class CountryCodeCoroutine(private val activity: MainActivity) {
		suspend fun run() {
			try {
                val client = OkHttpClient.Builder().build()
                val request = Request.Builder().url(net.HttpUtil.ipServiceUrl).get().build()
                val body = client.newCall(request).execute().body?.string()
                // Country code of this device's public IP address
                val cc = JSONObject(body).optString("cc")
                // The dialog touches views, so the check and the dialog run on the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    if (cc == "IR")
                        activity.showUnavailableDialog()
                }
            } catch (e: Exception) {
            }
		}
	}
