/*
 * Receives each translated text block from the photo screen and stores it with its rectangle in
 * activity.results. The first block increments DataCenter.serverIndex and shows the progress bar.
 * On the last block, every stored result is drawn as an overlay. When the "translate" ad is shown,
 * the overlays are drawn only after it closes, and the ad is loaded again for the next time.
 */
package app.ui.callbacks

import android.graphics.Rect
import android.view.View
import android.widget.ProgressBar
import ads.AdCache
import com.brabetia.language.R
import com.brabetia.language.ui.PhotoActivity
import app.language.data.DataCenter
import app.util2.AppSessionState
import app.util2.Prefs
import app.util2.LogUtil

class PhotoTextResultHandler(private val activity: PhotoActivity, val text: String, val rect: Rect?, val isStart: Boolean, val isEnd: Boolean) : Function1<String, Unit> {
	override fun invoke(result: String) {
		// This flag tells PhotoTranslateHandler that a result has arrived, so its error path shows
		// neither the ad nor the dialog.
		activity.translating = true
        activity.results.add(PhotoActivity.TranslteBean(result, rect))
        if (isStart) {
            DataCenter.serverIndex++
            activity.findViewById<ProgressBar>(R.id.loadPb).visibility = View.VISIBLE
            LogUtil.log("camera---translate---start--count=${DataCenter.serverIndex}")
            Prefs.get("is_translated", false)
        }
        if (isEnd) {
            LogUtil.log("camera---translate---success--count=${DataCenter.serverIndex}")
            var showAd = true
            // Without one of these referrer markers, the ad is shown only on every third pass
            if (!AppSessionState.referrer.contains("fb4a") && !AppSessionState.referrer.contains("gclicd") && !AppSessionState.referrer.contains("not%20set") && !AppSessionState.referrer.contains("youtubeads") && !AppSessionState.referrer.contains("%7B%22")) {
                // pendingCount is kept in AppSessionState, so the count carries across
                // translations. Going from 0 to 1 or from 1 to 2 skips the ad. Going from 2 to 3
                // resets the count to 0 and shows the ad.
                AppSessionState.pendingCount++
                if (AppSessionState.pendingCount >= 3) {
                    AppSessionState.pendingCount = 0
                } else {
                    showAd = false
                }
            }
            if (showAd) {
                AdCache.show("translate", activity) {
                    AdCache.load("translate") {}
                    for (translation in activity.results) {
                        activity.findViewById<ProgressBar>(R.id.loadPb).visibility = View.GONE
                        activity.addResultOverlay(translation.result, translation.rect)
                    }
                }
            } else {
                for (translation in activity.results) {
                    activity.findViewById<ProgressBar>(R.id.loadPb).visibility = View.GONE
                    activity.addResultOverlay(translation.result, translation.rect)
                }
            }
        }
	}
}
