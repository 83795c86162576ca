/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package app.util2

import android.content.Context

object DimensionUtils {
    fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun dp2px(context: Context, dp: Int) = dpToPx(context, dp)
}
