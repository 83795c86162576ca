/*
 * Base state shared by every ad format: the config bean, load timestamp, shown and clicked flags
 * and an optional report event. Subclasses implement load, show and readiness, and usually base
 * readiness on isFresh over the load time.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import com.brabetia.language.data.entity.AdEvent
import com.brabetia.language.data.entity.AdItemBean
import java.util.Date

abstract class AdItem(var adItem: AdItemBean) {
    var loadTime: Long = 0
    var shown: Boolean = false
    @JvmField
    var clicked: Boolean = false
    var event: AdEvent? = null
    open fun destroy() {}

    // True while the ad was loaded less than valueSecond seconds ago.
    fun isFresh(valueSecond: Int): Boolean {
        // The 1000L literal makes the product a Long, so a large second count cannot overflow Int;
        // for example, a value of 3600 allows an age below 3,600,000 ms.
        return (Date().time - loadTime < valueSecond * 1000L)
    }

    abstract fun show(activity: AppCompatActivity, callback: AdCallback)
    abstract fun load(onLoaded: (AdItem) -> Unit, onFailed: () -> Unit)
    abstract val isReady: Boolean
}
