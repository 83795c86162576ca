// Stand-in for the Shadowsocks core's direct-boot helper: after the user unlocks, the profile
// that was kept for direct boot is dropped, since the real store is readable again.
package boot

import com.github.shadowsocks.database.ProfileManager

object DirectBootHelper {
    fun handleUnlocked() = ProfileManager.clearCache()
}
