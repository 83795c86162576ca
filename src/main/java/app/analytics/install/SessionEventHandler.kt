/*
 * Adds an empty "slavic" object to the params and posts them as a Session event on the IO
 * dispatcher, with no success callback.
 */
package app.analytics.install

import com.brabetia.language.event.EventType
import com.brabetia.language.event.Poster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class SessionEventHandler(private val poster: Poster) : (JSONObject) -> Unit {

    override fun invoke(params: JSONObject) {
        params.put("slavic", JSONObject())
        val job = PostRequestJob(EventType.Session, null, params)
        GlobalScope.launch(Dispatchers.IO) {
            job.run()
        }
    }
}
