/*
 * Reads and writes typed values in a private SharedPreferences file that is opened lazily on first
 * use.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import com.brabetia.language.MyApp

object Prefs {

    private val spLazy = lazy {
        MyApp.instance
            .getSharedPreferences("translate", Context.MODE_PRIVATE)
    }


    @Suppress("unchecked_cast")
    @JvmStatic
    operator fun <T : Any> get(key: String, default: T): T =
        when (default) {
            is Long -> getSp().getLong(key, default)
            is String -> getSp().getString(key, default)
            is Int -> getSp().getInt(key, default)
            is Boolean -> getSp().getBoolean(key, default)
            is Float -> getSp().getFloat(key, default)
            else -> default
        } as T


    @JvmStatic
    fun <T : Any> put(key: String, value: T) {
        getSp().edit().apply {
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
            }
        }.apply()
    }


    fun getSp(): SharedPreferences = spLazy.value
}
