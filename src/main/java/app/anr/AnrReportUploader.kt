/*
 * Uploads stored ANR reports in one "anr_reports" request and deletes their files after a
 * successful response. Each report file in the store directory is parsed, invalid ones are
 * dropped, the rest are sorted with AnrReportComparator, and the first five go into the batch.
 * Nothing runs when CrashReporter shields this object or when data processing is restricted.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.internal.Utility
import fensatix.CrashReporter
import features.FeatureFilter
import app.features.FeatureStore
import app.features.FeatureUploader
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

object AnrReportUploader {
    val isUploading = AtomicBoolean(false)

    fun uploadAnrReports() {
        if (CrashReporter.isShielded(AnrReportUploader::class.java)) return
        try {
            if (Utility.isDataProcessingRestricted) return

            // A missing directory gives an empty array, so the request is still sent with an empty
            // batch.
            val files = FeatureStore.reportDir()?.listFiles(FeatureFilter.instance) ?: arrayOf()
            val reports = files.map { FeatureUploader.Factory.fromFile(it) }
                .filter { it.isValid() }
                .sortedWith(AnrReportComparator.instance)

            val batch = JSONArray()
            // With 8 valid reports, only indices 0 to 4 are added.
            for (i in 0 until minOf(reports.size, 5)) {
                batch.put(reports[i])
            }

            FeatureStore.sendRequest(
                "anr_reports",
                batch,
                GraphRequest.Callback { resp ->
                    try {
                        if (resp.error == null) {
                            val js = resp.jsonObject
                            // getBoolean throws if "success" is absent. The empty catch below then
                            // leaves the files in place for a later attempt.
                            if (js != null && js.getBoolean("success")) {
                                for (rpt in reports) {
                                    FeatureStore.deleteReport(rpt.file)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            )
        } catch (th: Throwable) {
            CrashReporter.report(th, AnrReportUploader::class.java)
        }
    }

    class AnrReportComparator : Comparator<FeatureUploader> {
        /**
         * Ordering is delegated entirely to FeatureUploader.compareWith, which decides which five
         * reports make the batch.
         */
        override fun compare(o1: FeatureUploader, o2: FeatureUploader) = o1.compareWith(o2)
        companion object { val instance = AnrReportComparator() }
    }
}
