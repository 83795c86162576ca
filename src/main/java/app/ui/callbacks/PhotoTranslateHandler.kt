/*
 * On a translation error for the starting call, and only if no result has arrived yet, shows the
 * "translate" ad, reloads it, then shows the error dialog.
 */
package app.ui.callbacks

import ads.AdCache
import com.brabetia.language.ui.PhotoActivity

class PhotoTranslateHandler(private val isStart: Boolean, private val activity: PhotoActivity) : Function1<String, Unit> {
	override fun invoke(error: String) {
		if (isStart && !activity.translating) {
            AdCache.show("translate", activity) {
                AdCache.load("translate") {}
                activity.showErrorDialog(error)
            }
        }
	}
}
