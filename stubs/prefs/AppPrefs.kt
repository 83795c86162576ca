// Stand-in for the Shadowsocks core's preferences (DataStore): key-value stores in
// SharedPreferences, "profileId" among them.
package prefs

import android.content.Context
import android.content.SharedPreferences
import core.ShadowsocksService

object AppPrefs {
    class Store(private val name: String) {
        /**
         * A SharedPreferences file of this name; Shadowsocks keeps these key-value pairs in Room
         * databases instead.
         */
        private val prefs: SharedPreferences by lazy {
            ShadowsocksService.storageContext().getSharedPreferences(name, Context.MODE_PRIVATE)
        }

        fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0) else null
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
        fun getBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null
        fun getString(key: String): String? = prefs.getString(key, null)
    }

    class Setting(private val store: Store, private val key: String, private val default: String) {
        fun value() = store.getString(key) ?: default
    }

    val publicStore = Store("public")
    val store = Store("private")
    val serviceMode = Setting(publicStore, "serviceMode", "vpn")
    val profileId get() = publicStore.getLong("profileId") ?: 0L
    val booted get() = publicStore.getBoolean("isAutoConnect") ?: false
}
