/*
 * Upload completion callback: when the response has no error and its JSON has success set to true,
 * the uploader's report file is deleted; otherwise the file stays.
 */
package app.features

import com.facebook.GraphRequest
import com.facebook.GraphResponse

import org.json.JSONException

internal class FeatureResponseCallback(private val uploader: FeatureUploader) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error != null) {
                return
            }
            val result = response.jsonObject
            // getBoolean throws JSONException when success is missing or not a boolean; the catch
            // swallows it, so the report is kept.
            if (result?.getBoolean("success") == true) {
                FeatureStore.deleteReport(uploader.file)
            }
        } catch (e: JSONException) {
        }
    }
}
