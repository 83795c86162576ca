/*
 * Watches for this app's main thread being reported as not responding and uploads its stack trace
 * once for each distinct trace. AnrCheckTask gets the ActivityManager and calls reportAnr.
 * scheduler is a single-thread executor that the task can be scheduled on. lastStackTrace is state
 * shared across calls, so a trace identical to the previous one is not sent again. Both paths
 * return early when CrashReporter marks them as shielded, and both pass their own throwables to
 * it.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import com.facebook.FacebookSdk
import fensatix.CrashReporter
import app.features.FeatureStore
import app.features.FeatureUploader
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrDetector {
    val appUid = android.os.Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val checkTask: AnrCheckTask = AnrCheckTask.instance
    var lastStackTrace = ""

    fun reportAnr(manager: ActivityManager) {
        if (CrashReporter.isShielded(AnrDetector::class.java)) return
        try {
            val infos = manager.processesInErrorState ?: return
            for (info in infos) {
                // Only NOT_RESPONDING entries whose uid matches this process are handled, so crash
                // entries and other apps' entries are skipped.
                if (info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || info.uid != appUid) {
                    continue
                }
                val thread = Looper.getMainLooper().thread
                val stackArr = JSONArray()
                for (element in thread.stackTrace) {
                    stackArr.put(element.toString())
                }
                val json = stackArr.toString()
                // The trace is stored as a JSON array of frame strings, so matching lastStackTrace
                // means the same frames in the same order.
                if (json != lastStackTrace && FeatureStore.isReportable(thread)) {
                    lastStackTrace = json
                    val shortMsg = info.shortMsg
                    FeatureUploader(shortMsg, json, null).send()
                }
            }
        } catch (th: Throwable) {
            CrashReporter.report(th, AnrDetector::class.java)
        }
    }

    class AnrCheckTask : Runnable {
        override fun run() {
            if (CrashReporter.isShielded(this)) return
            try {
                val svc = FacebookSdk.getApplicationContext().getSystemService("activity")
                reportAnr(svc as ActivityManager)
            } catch (e: Exception) {
                // failures here are ignored
            } catch (th: Throwable) {
                CrashReporter.report(th, this)
            }
        }

        companion object {
            val instance = AnrCheckTask()
        }
    }
}
