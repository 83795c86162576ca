// Stand-in for Firebase Analytics, which no registry here serves: events are recorded in the log
// and in memory; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    /** The events logged so far, oldest first. */
    val events = mutableListOf<String>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name) }
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
