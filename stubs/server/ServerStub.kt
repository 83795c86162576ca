// Stand-in for the servers the app reports to, which can't be had here: the report server
// (POST /tews/ceszc/), the event server (POST /hermann/tectonic/introit) and the online-IP service
// (GET /), in one small HTTP server on this machine. The system property "server.base" points the
// app's base URLs at it (see net.HttpUtil). It decodes and keeps what is posted, and answers the
// caller's own address with its country from a small table.
package server

import android.util.Base64
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject

object ServerStub {
    /** Countries by caller address; an address not in the table is "US". */
    val countries = mutableMapOf<String, String>()
    /** The decoded session and ad reports, oldest first. */
    val reports = mutableListOf<JSONObject>()
    /** The posted events (install, session, ad revenue), oldest first. */
    val events = mutableListOf<JSONObject>()
    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val caller = exchange.remoteAddress.address.hostAddress
                val answer = when (exchange.requestURI.path) {
                    "/tews/ceszc/" -> {
                        val json = body.split("%good%").joinToString("") { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }
                        synchronized(reports) { reports.add(JSONObject(json)) }
                        "ok"
                    }
                    "/hermann/tectonic/introit" -> {
                        synchronized(events) { events.add(JSONObject(body)) }
                        JSONObject.quote("ok")
                    }
                    else -> JSONObject().put("ip", caller).put("cc", countries[caller] ?: "US").toString()
                }
                val bytes = answer.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }
}
