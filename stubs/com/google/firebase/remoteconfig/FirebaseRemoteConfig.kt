// Stand-in for Firebase Remote Config, which no registry here serves and whose server can't be
// had: the values are the defaults read from the app's XML resource, and a fetch completes with
// them. The shrunk a() that the code calls is the defaults task.
package com.google.firebase.remoteconfig

import com.google.mlkit.common.MlKitContext
import org.xmlpull.v1.XmlPullParser
import tasks.TaskHandle

class FirebaseRemoteConfig private constructor() {
    private val values = mutableMapOf<String, String>()
    private var defaultsTask: TaskHandle<Void?> = TaskHandle.forResult(null)

    /** Reads the <entry><key/><value/></entry> pairs of an XML resource as the defaults. */
    fun setDefaultsAsync(resourceId: Int): TaskHandle<Void?> {
        val parser = MlKitContext.applicationContext.resources.getXml(resourceId)
        var tag = ""
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") values[key] = parser.text
                XmlPullParser.END_TAG -> tag = ""
            }
        }
        return TaskHandle.forResult<Void?>(null).also { defaultsTask = it }
    }

    fun a() = defaultsTask

    fun getString(key: String) = values[key] ?: ""

    fun getLong(key: String) = values[key]?.trim()?.toLongOrNull() ?: 0L

    /** No server: the fetch completes at once, and nothing new is activated. */
    fun fetchAndActivate(): TaskHandle<Boolean> = TaskHandle.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
