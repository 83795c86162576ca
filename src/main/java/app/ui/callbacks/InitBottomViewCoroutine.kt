/*
 * After a 100 ms delay, moves the main screen to page index 2 and hides the toolbar in every case.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import com.brabetia.language.R
import com.brabetia.language.ui.MainActivity
import kotlinx.coroutines.delay

class InitBottomViewCoroutine(private val activity: MainActivity) {
	suspend fun run() {
		delay(100)
        val targetTag = activity.titleList[2]
        // The currentPage check skips the title, tab and refresh work when page 2 is already
        // showing.
        if (targetTag != activity.currentPage) {
            activity.currentPage = activity.titleList[2]
            activity.findViewById<TextView>(R.id.toolbar_title).text = targetTag
            activity.bottomNavigationBar.selectTab(2)
            activity.fragments[2].refreshData()
        }
        activity.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
	}
}
