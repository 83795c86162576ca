/*
 * Copies a non-empty Google referrer into AppSessionState; an empty one leaves the stored referrer
 * unchanged.
 */
package app.util2

import com.brabetia.language.event.Poster

object ReferrerCallback : (Poster.GoogleReferrer) -> Unit {

    override fun invoke(referrer: Poster.GoogleReferrer) {
        if (referrer.referrer.isNotEmpty()) {
            AppSessionState.referrer = referrer.referrer
        }
    }
}
