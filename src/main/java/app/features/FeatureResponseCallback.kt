package app.features

import com.facebook.GraphRequest
import com.facebook.e_2

import org.json.JSONException

internal class FeatureResponseCallback(private val uploader: FeatureUploader) : GraphRequest.b_2 {
    override fun a(response: e_2) {
        try {
            // A non-null d ends handling; BillingToken.a runs only on a true success flag.
            if (response.d != null) {
                return
            }
            val result = response.a
            if (result?.getBoolean("success") == true) {
                BillingToken.a(uploader.a)
            }
        } catch (e: JSONException) {
        }
    }
}
