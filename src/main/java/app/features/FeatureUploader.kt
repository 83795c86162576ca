package app.features

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * One report kept as a JSON file in FeatureStore.reportDir(): an ANR (its message and the main
 * thread's stack), the features seen in a crash, or a crash itself. send(), c() and save() keep it.
 */
class FeatureUploader private constructor(
    val type: Type,
    private val message: String?,
    private val stackTrace: String?,
    private val features: JSONArray?,
    private val timestamp: Long,
    var file: File?
) {
    enum class Type(val prefix: String) { AnrReport("anr_log_"), Analysis("analysis_log_"), CrashReport("crash_log_"), FensaTix("shield_log_") }

    constructor(shortMsg: String?, stackTrace: String, unused: Any?) :
            this(Type.AnrReport, shortMsg, stackTrace, null, System.currentTimeMillis() / 1000, null)

    constructor(features: JSONArray, unused: Any?) :
            this(Type.Analysis, null, null, features, System.currentTimeMillis() / 1000, null)

    constructor(e: Throwable, type: Type, unused: Any?) :
            this(type, e.toString(), JSONArray(e.stackTrace.map { it.toString() }).toString(), null, System.currentTimeMillis() / 1000, null)

    fun isValid() = when (type) {
        // Analysis needs features and every other type needs a stack. All need a positive time,
        // and an unreadable file has time 0.
        Type.Analysis -> features != null && timestamp > 0
        else -> stackTrace != null && timestamp > 0
    }

    /** Newer reports first. */
    fun compareWith(other: FeatureUploader) = other.timestamp.compareTo(timestamp)

    fun save() {
        // Invalid reports are not written, and file stays as it was.
        if (!isValid()) return
        val dir = FeatureStore.reportDir() ?: return
        val target = File(dir, "${type.prefix}$timestamp.json")
        target.writeText(toString())
        file = target
    }

    /**
     * Sending only saves the report into the local folder.
     */
    fun send() = save()

    override fun toString(): String = JSONObject().apply {
        put("type", type.name)
        put("timestamp", timestamp)
        message?.let { put("reason", it) }
        stackTrace?.let { put("callstack", it) }
        features?.let { put("feature_names", it) }
    }.toString()

    object Factory {
        /** The report kept in file; an unreadable one is not valid. */
        fun fromFile(file: File): FeatureUploader {
            val json = runCatching { JSONObject(file.readText()) }.getOrNull()
            // A missing or unknown type reads as AnrReport.
            val type = runCatching { Type.valueOf(json!!.getString("type")) }.getOrDefault(Type.AnrReport)
            // An empty callstack becomes null, so a report without one is invalid unless it is an
            // Analysis.
            return FeatureUploader(type, json?.optString("reason"), json?.optString("callstack")?.takeIf { it.isNotEmpty() },
                json?.optJSONArray("feature_names"), json?.optLong("timestamp") ?: 0, file)
        }
    }
}
