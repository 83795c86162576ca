package app.features

import com.facebook.internal.r_2

import l3.e0_2
import l3.s_2

import org.json.JSONArray

object FeatureErrorReporter {
    var enabled = false

    fun reportFeatureError(e: Throwable?) {
        // Does nothing when disabled or given no throwable.
        if (!enabled || e == null) {
            return
        }
        // The set keeps each feature once when several stack frames match it.
        val assumedFeatures: MutableSet<String?> = HashSet()
        val elements = e.stackTrace
        for (stackTraceElement in elements) {
            val className = stackTraceElement.className
            // Fills r_2.a under the r_2.b lock only while it is empty, so the mapping is built
            // once.
            val featureMapping = synchronized(r_2.b) {
                if (r_2.a.isEmpty()) {
                    r_2.a[r_2.b_2.AAM] = arrayOf(
                        "com.facebook.appevents.aam."
                    )
                    r_2.a[r_2.b_2.CodelessEvents] = arrayOf(
                        "com.facebook.appevents.codeless."
                    )
                    r_2.a[r_2.b_2.ErrorReport] = arrayOf(
                        "com.facebook.internal.instrument.errorreport."
                    )
                    r_2.a[r_2.b_2.AnrReport] = arrayOf(
                        "com.facebook.internal.instrument.anrreport."
                    )
                    r_2.a[r_2.b_2.PrivacyProtection] = arrayOf(
                        "com.facebook.appevents.ml."
                    )
                    r_2.a[r_2.b_2.SuggestedEvents] = arrayOf(
                        "com.facebook.appevents.suggestedevents."
                    )
                    r_2.a[r_2.b_2.RestrictiveDataFiltering] = arrayOf(
                        "com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"
                    )
                    r_2.a[r_2.b_2.IntelligentIntegrity] = arrayOf(
                        "com.facebook.appevents.integrity.IntegrityManager"
                    )
                    r_2.a[r_2.b_2.EventDeactivation] = arrayOf(
                        "com.facebook.appevents.eventdeactivation."
                    )
                    r_2.a[r_2.b_2.OnDeviceEventProcessing] = arrayOf(
                        "com.facebook.appevents.ondeviceprocessing."
                    )
                    r_2.a[r_2.b_2.IapLogging] = arrayOf(
                        "com.facebook.appevents.iap."
                    )
                    r_2.a[r_2.b_2.Monitoring] = arrayOf(
                        "com.facebook.internal.logging.monitor"
                    )
                }
                r_2.a
            }
            var feature = r_2.b_2.Unknown
            // The first prefix that matches wins; the labelled break leaves both loops.
            search@ for ((key, value) in featureMapping) {
                for (reportId in value) {
                    if (className.startsWith(reportId)) {
                        feature = key
                        break@search
                    }
                }
            }
            if (feature != r_2.b_2.Unknown) {
                s_2.b()
                    .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0)
                    .edit().putString(feature.toKey(), "12.3.0").apply()
                assumedFeatures.add(feature.toString())
            }
        }
        // Uploads only when e0_2.c() is true and at least one frame matched a feature.
        if (e0_2.c() && assumedFeatures.isNotEmpty()) {
            val features = JSONArray(assumedFeatures)
            FeatureUploader(features, null).c()
        }
    }
}
