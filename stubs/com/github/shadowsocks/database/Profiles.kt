// Stand-in for the Shadowsocks core's profile database (Room in the real core): profiles kept in
// SQLite in the device-protected storage, in the database the app names.
package com.github.shadowsocks.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import core.ShadowsocksService
import prefs.AppPrefs

/**
 * Keeps only id, name, host, port, password and method, while the core's Profile also has many
 * other fields, such as route and plugin settings.
 */
class Profile(
    var id: Long = 0,
    var name: String? = "",
    var host: String? = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "aes-256-cfb",
)

/** The current profile, as the core hands it out. */
class ProfilePair(val main: Profile)

object PrivateDatabase {
    private class Helper : SQLiteOpenHelper(ShadowsocksService.storageContext(), "translatevpnconfig.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT, " +
                    "remotePort INTEGER NOT NULL, password TEXT NOT NULL, method TEXT NOT NULL)")

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private val helper by lazy { Helper() }

    object profileDao {
        fun get(id: Long): Profile? = helper.readableDatabase.rawQuery(
            "SELECT id, name, host, remotePort, password, method FROM Profile WHERE id = ?", arrayOf(id.toString())
        ).use { if (it.moveToFirst()) read(it) else null }

        fun create(profile: Profile): Long = helper.writableDatabase.insertOrThrow("Profile", null, ContentValues().apply {
            put("name", profile.name)
            put("host", profile.host)
            put("remotePort", profile.remotePort)
            put("password", profile.password)
            put("method", profile.method)
        })

        fun deleteAll(): Int = helper.writableDatabase.delete("Profile", null, null)

        private fun read(c: Cursor) = Profile(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3), c.getString(4), c.getString(5))
    }
}

object ProfileManager {
    private var cached: Profile? = null

    fun createProfile(profile: Profile): Profile {
        profile.id = PrivateDatabase.profileDao.create(profile)
        return profile
    }

    /** The profile whose id is stored under "profileId", or null. */
    fun current(): ProfilePair? {
        val id = AppPrefs.profileId
        val profile = cached?.takeIf { it.id == id } ?: PrivateDatabase.profileDao.get(id)
        cached = profile
        return profile?.let { ProfilePair(it) }
    }

    fun clearCache() {
        cached = null
    }
}
