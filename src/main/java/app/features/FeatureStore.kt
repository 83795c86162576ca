package app.features

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** Where reports are kept on the device and how a batch of them is sent to the Graph API. */
object FeatureStore {
    /** A thread is reportable when any of its frames is the app's own code rather than the platform's. */
    fun isReportable(thread: Thread) = thread.stackTrace.any { frame ->
        listOf("java.", "javax.", "android.", "androidx.", "com.android.", "dalvik.", "kotlin", "sun.", "jdk.", "org.robolectric.")
            .none { frame.className.startsWith(it) }
    }

    /**
     * Null when the folder neither exists nor can be made, so callers skip saving.
     */
    fun reportDir(): File? = File(FacebookSdk.getApplicationContext().cacheDir, "instrument").takeIf { it.exists() || it.mkdirs() }

    fun sendRequest(type: String, batch: JSONArray, callback: GraphRequest.Callback) {
        val body = JSONObject().put(type, batch.toString())
        // Sent without an access token to the app's instruments edge. The whole batch goes as one
        // JSON string under the key type.
        GraphRequest.newPostRequest(null, "${FacebookSdk.getApplicationId()}/instruments", body, callback).executeAsync()
    }

    /**
     * A null file counts as not deleted.
     */
    fun deleteReport(file: File?) = file?.delete() ?: false
}
