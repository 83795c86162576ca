/*
 * Reports the current proxy host and its server city code, based on the connection status and the
 * profile manager's current profile.
 */
package app.util2

import app.language.data.DataCenter
import core.ShadowsocksService
import com.brabetia.language.data.entity.ServerCity

object ServerCityUtils {
    var onlineIp: String = ""
    val ip get() = onlineIp
    /**
     * A status other than 1 gives "not_connect"; a missing profile or a host matching no server's
     * ip_address gives an empty string.
     */
    fun currentCityCode(): String {
        if (DataCenter.getConnectionStatus() == 1) {
            val profile = ShadowsocksService.profileManager.current()
            val host = profile?.main?.host ?: ""
            val servers = DataCenter.getAllTranslateServers()
            return servers.find { it.ip_address == host }?.cityCode ?: ""
        } else {
            return "not_connect"
        }
    }

    fun currentHost(): String {
        if (DataCenter.getConnectionStatus() == 1) {
            val profile = ShadowsocksService.profileManager.current()
            val host = profile?.main?.host ?: ""
            return host
        } else {
            return ""
        }
    }
}
