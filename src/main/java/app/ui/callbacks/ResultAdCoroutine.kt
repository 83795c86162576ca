/*
 * Shows the "tranresult" ad and, when the callback reports it loaded, keeps AdCache.resultAd on
 * the result screen.
 */
package app.ui.callbacks

import ads.AdCache
import com.brabetia.language.ui.ResultActivity

class ResultAdCoroutine(private val activity: ResultActivity) {
	fun run() {
		AdCache.show("tranresult", activity) { loaded ->
            if (loaded) {
                activity.resultSubscription = AdCache.resultAd
            }
        }
	}
}
