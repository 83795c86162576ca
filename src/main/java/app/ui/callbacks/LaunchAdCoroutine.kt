package app.ui.callbacks

import android.content.Intent
import ads.AdCache
import com.brabetia.language.ui.LaunchActivity
import com.brabetia.language.ui.MainActivity

class LaunchAdCoroutine(private val activity: LaunchActivity) {
	suspend fun run() {
		// Once the ad is done, continue to the main screen
		AdCache.show("tranopen", activity) {
            // Queues a fresh load of the same slot, so a later show has one ready.
            AdCache.load("tranopen") {}
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing takes the launch screen off the back stack, so Back cannot return to it.
            activity.finish()
        }
	}
}
