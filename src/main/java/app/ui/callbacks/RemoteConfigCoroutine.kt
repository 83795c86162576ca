/*
 * After a 300 ms delay, fetches and activates remote config and reports completion to
 * LaunchObserver with argument 2.
 */
package app.ui.callbacks

import app.util2.LogUtil
import com.brabetia.language.ui.LaunchActivity
import kotlinx.coroutines.delay

internal suspend fun fetchRemoteConfig(activity: LaunchActivity) {
    delay(300L)
    LogUtil.log("Remote---loadRemoteConfig....")
    activity.rc.fetchAndActivate().addOnCompleteListener(activity, LaunchObserver(activity, 2))
}
