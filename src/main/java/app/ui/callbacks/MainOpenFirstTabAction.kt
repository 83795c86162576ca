/*
 * When the VPN fragment's state cannot stop, marks DataCenter as loaded and moves the pager to
 * page 2.
 */
package app.ui.callbacks

import com.brabetia.language.ui.MainActivity
import app.language.data.DataCenter

class MainOpenFirstTabAction(private val activity: MainActivity) : Function0<Unit> {
	override fun invoke() {
		if (!activity.vpnFragment.state.canStop) {
            DataCenter.isLoaded = true
            activity.viewPager.currentItem = 2
            try {
                // An exception from the refresh is dropped, and the page switch has already
                // happened by then.
                activity.fragments[2].refreshData()
            } catch (th: Exception) {
            }
        }
	}
}
