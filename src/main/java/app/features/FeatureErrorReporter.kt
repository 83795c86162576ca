/*
 * Attributes a thrown exception to SDK features by matching each stack frame's class name against
 * per-feature class-name prefixes. The prefixes live in a map that is filled once, under a lock,
 * when the first frame is checked. Each matching frame records a fixed string for its feature in
 * private shared preferences and adds the feature's name to a set. When the set is non-empty and
 * automatic event logging is on, the names go to FeatureUploader as a JSON array. Nothing happens
 * until enabled is set to true.
 */
package app.features

import android.content.Context
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager

import org.json.JSONArray

object FeatureErrorReporter {
    /**
     * Gate for reporting; while it is false, both entry points return at once.
     */
    var enabled = false
    /**
     * Maps each feature to its class-name prefixes; it stays empty until the first stack frame is
     * examined.
     */
    private val featureMapping = HashMap<FeatureManager.Feature, Array<String>>()

    /**
     * Delegates straight to reportFeatureError.
     */
    fun analyze(e: Throwable?) = reportFeatureError(e)

    fun reportFeatureError(e: Throwable?) {
        if (!enabled || e == null) {
            return
        }
        // A set, so several frames from one feature give one entry; for example, three frames
        // under com.facebook.appevents.codeless. upload a single name.
        val assumedFeatures: MutableSet<String?> = HashSet()
        val elements = e.stackTrace
        for (stackTraceElement in elements) {
            val className = stackTraceElement.className
            // Fills featureMapping under its own lock only while it is empty, so the mapping is built
            // once.
            val featureMapping = synchronized(featureMapping) {
                if (featureMapping.isEmpty()) {
                    featureMapping[FeatureManager.Feature.AAM] = arrayOf(
                        "com.facebook.appevents.aam."
                    )
                    featureMapping[FeatureManager.Feature.CodelessEvents] = arrayOf(
                        "com.facebook.appevents.codeless."
                    )
                    featureMapping[FeatureManager.Feature.ErrorReport] = arrayOf(
                        "com.facebook.internal.instrument.errorreport."
                    )
                    featureMapping[FeatureManager.Feature.AnrReport] = arrayOf(
                        "com.facebook.internal.instrument.anrreport."
                    )
                    featureMapping[FeatureManager.Feature.PrivacyProtection] = arrayOf(
                        "com.facebook.appevents.ml."
                    )
                    featureMapping[FeatureManager.Feature.SuggestedEvents] = arrayOf(
                        "com.facebook.appevents.suggestedevents."
                    )
                    featureMapping[FeatureManager.Feature.RestrictiveDataFiltering] = arrayOf(
                        "com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"
                    )
                    featureMapping[FeatureManager.Feature.IntelligentIntegrity] = arrayOf(
                        "com.facebook.appevents.integrity.IntegrityManager"
                    )
                    featureMapping[FeatureManager.Feature.EventDeactivation] = arrayOf(
                        "com.facebook.appevents.eventdeactivation."
                    )
                    featureMapping[FeatureManager.Feature.OnDeviceEventProcessing] = arrayOf(
                        "com.facebook.appevents.ondeviceprocessing."
                    )
                    featureMapping[FeatureManager.Feature.IapLogging] = arrayOf(
                        "com.facebook.appevents.iap."
                    )
                    featureMapping[FeatureManager.Feature.Monitoring] = arrayOf(
                        "com.facebook.internal.logging.monitor"
                    )
                }
                featureMapping
            }
            // Stays Unknown when no prefix matches, and such frames are skipped.
            var feature = FeatureManager.Feature.Unknown
            // Takes the first matching prefix in HashMap iteration order; the labeled break leaves
            // both loops at once.
            search@ for ((key, value) in featureMapping) {
                for (reportId in value) {
                    if (className.startsWith(reportId)) {
                        feature = key
                        break@search
                    }
                }
            }
            if (feature != FeatureManager.Feature.Unknown) {
                // apply() queues the preference write without blocking; the write repeats under
                // the feature's key for every matching frame.
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE)
                    .edit().putString(feature.toKey(), "12.3.0").apply()
                assumedFeatures.add(feature.toString())
            }
        }
        // Uploads only when automatic event logging is on and at least one frame matched a feature.
        if (FacebookSdk.getAutoLogAppEventsEnabled() && assumedFeatures.isNotEmpty()) {
            val features = JSONArray(assumedFeatures)
            FeatureUploader(features, null).save()
        }
    }
}
