/*
 * Handles the result of connecting to the Play Install Referrer service for LaunchActivity. On
 * success it copies the referrer details into HttpUtil, logs a "referrer" event to Firebase
 * Analytics, and saves the referrer string. It then sorts the install by substring into one of
 * three groups, stores two Prefs flags and sets DataCenter.isLoading, and finally calls the
 * callback. An unavailable or unsupported service also calls the callback. A developer error, any
 * other code, or a disconnect never invokes it.
 */
package app.ui.callbacks

import app.language.data.DataCenter
import app.util2.Prefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.brabetia.language.ui.LaunchActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import net.HttpUtil

class ReferrerStateListener(
    private val activity: LaunchActivity,
    private val callback: () -> Unit
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val referrerClient = activity.referrerClient

                // activity.referrerClient must be the client whose setup just finished, since
                // installReferrer is read from it directly.
                HttpUtil.referrerDetails = referrerClient.installReferrer
                HttpUtil.referrerUrl = HttpUtil.referrerDetails?.installReferrer

                activity.analytics = Firebase.analytics
                activity.analytics.logEvent("referrer", null)
                val referrerUrl = HttpUtil.referrerUrl
                // With a null referrer string, nothing is saved or classified and the flags keep
                // their earlier values, yet the callback still runs.
                if (referrerUrl != null) {
                    Prefs.put("referrerUrl", referrerUrl)
                    // The checks run in order, so a string containing "organic" and a later marker
                    // counts as organic.
                    if (referrerUrl.contains("organic")) {
                        activity.analytics.logEvent("reffer_organic", null)
                        Prefs.put("isOrganicUser", true)
                        Prefs.put("isFBUser", false)
                        DataCenter.isLoading = false
                    } else if (referrerUrl.contains("fb4a") || referrerUrl.contains("facebook") || referrerUrl.contains("meta")) {
                        Prefs.put("isFBUser", true)
                        Prefs.put("isOrganicUser", false)
                        DataCenter.isLoading = true
                    } else {
                        Prefs.put("isOrganicUser", false)
                        Prefs.put("isFBUser", false)
                        DataCenter.isLoading = false
                    }
                }
                callback()
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> callback()

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> callback()

            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {}

            else -> {}
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
