/*
 * Keeps the main screen's title, bottom tab and fragment data in step with the view pager. Only
 * onPageSelected acts, and the two scroll callbacks are empty.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.brabetia.language.R
import com.brabetia.language.ui.MainActivity
import app.util2.LogUtil

	class MainPageChangeListener(private val activity: MainActivity) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
        override fun onPageScrollStateChanged(state: Int) { }
		override fun onPageSelected(position: Int) {
            val targetTag = activity.titleList[position]
            // Work runs only when the page actually changes, so selecting position 3 twice
            // refreshes fragment 3 once. titleList and fragments must both have an entry at every
            // pager position.
            if (targetTag != activity.currentPage) {
                activity.currentPage = activity.titleList[position]
                activity.findViewById<TextView>(R.id.toolbar_title).text = targetTag
                activity.bottomNavigationBar.selectTab(position, true)
                LogUtil.log("viewPager---selected---$position")
                activity.fragments[position].refreshData()
            }
            // The toolbar is hidden on the first two pages
            activity.findViewById<Toolbar>(R.id.toolbar).visibility = if (position in 0..1) View.GONE else View.VISIBLE
		}
	}
