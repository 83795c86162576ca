/*
 * Records the sender of each error reported while enabled, in a weak set whose entries disappear
 * once the sender is garbage collected, and forwards the error for analysis and a saved report
 * when automatic app-event logging is on in the Facebook SDK.
 */
package fensatix

import app.features.FeatureErrorReporter as ErrorAnalyzer
import app.features.FeatureUploader as ReportData
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {
    // Senders that threw while shielding was enabled, held weakly
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    var enabled: Boolean = false

    fun report(throwable: Throwable, sender: Any) {
        // While disabled, nothing is recorded, so isShielded stays false for new senders.
        if (!enabled) return

        shieldedObjects.add(sender)

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ErrorAnalyzer.analyze(throwable)
            ReportData(throwable, ReportData.Type.FensaTix, null).save()
        }
    }

    fun isShielded(sender: Any) = sender in shieldedObjects
}
