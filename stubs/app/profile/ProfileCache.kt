// Stand-in for the Shadowsocks core's cache of the current profile.
package app.profile

import com.github.shadowsocks.database.ProfileManager

object ProfileCache {
    fun clear() = ProfileManager.clearCache()
}
