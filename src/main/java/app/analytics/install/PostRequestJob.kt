/*
 * Posts a JSON body synchronously through the event API and runs the optional success callback
 * only on HTTP 200. An exception while building or running the request becomes null and is logged
 * as a failure, just like a non-200 response. Because execute() blocks, run must be called off the
 * main thread.
 */
package app.analytics.install

import com.brabetia.language.event.EventType
import com.brabetia.language.event.Poster
import net.HttpUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import util2.Logger

class PostRequestJob(
    private val event: EventType,
    private val success: (() -> Unit)?,
    private val body: JSONObject
) {
    fun run() {
        val res = runCatching {
            val api = HttpUtil.eventRetrofit.create(Poster.PosterApi::class.java)
            val json = body.toString()
            val mt = "text/*".toMediaType()

            val rb = json.toRequestBody(mt)
            api.reportInstall(rb).execute()
        }.getOrNull()

        if (res != null && res.code() == 200) {
            val body = runCatching { res.body() }.getOrNull()
            Logger.debug("Event[${event.name}] Success, Res=$body")
            success?.invoke()
        } else {
            Logger.debug("Event[${event.name}] Fail")
        }
    }
}
