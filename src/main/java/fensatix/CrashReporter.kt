package fensatix

import instrument.ErrorAnalyzer
import instrument.ReportData
import java.util.Collections
import java.util.WeakHashMap
import sdk.SdkSettings

object CrashReporter {
    // Senders that threw while shielding was enabled, held weakly
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    var enabled: Boolean = false

    fun report(throwable: Throwable, sender: Any) {
        if (!enabled) return

        // The sender is recorded before the reporting check, so isShielded stays true for it even
        // when reporting is turned off.
        shieldedObjects.add(sender)

        if (SdkSettings.isReportingEnabled()) {
            ErrorAnalyzer.analyze(throwable)
            ReportData(throwable, ReportData.Type.FensaTix, null).save()
        }
    }

    fun isShielded(sender: Any) = sender in shieldedObjects
}
