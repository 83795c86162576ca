/*
 * Rescales the app's display metrics so the screen height spans 720 density units, then runs the
 * subclass hooks in a fixed order: initPreLayout, getContentViewId with setContentView, initViews,
 * initData and afterSetup. It also keeps a paused flag in step with the lifecycle.
 */
package app.base

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    /**
     * True after onPause or onStop and false after onResume, so a stopped activity still reads as
     * paused.
     */
    @JvmField
    var paused: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        // Scale the density so the screen height always maps to 720 units
        val metric = resources.displayMetrics
        // For example, a 1440-pixel-high screen gives a ratio of 2.0.
        val baseHeightRatio: Float = metric.heightPixels / 720f


        metric.density = (baseHeightRatio)
        // Text uses the same factor as layout, so the user's font scale is not applied.
        metric.scaledDensity = (metric.density)
        // With a ratio of 2.0 this gives 320 dpi.
        metric.densityDpi = (metric.density * 160).toInt()
        // The hooks run after the metrics change, so the inflated layout converts dimensions with
        // the new density.
        initPreLayout()
        val contentViewId = getContentViewId()
        setContentView(contentViewId)
        initViews()

        initData()
        afterSetup()


    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStop() {
        super.onStop()
        paused = true
    }

    abstract fun initPreLayout()

    abstract fun getContentViewId(): Int

    abstract fun initViews()

    abstract fun initData()

    open fun afterSetup() {}
}
