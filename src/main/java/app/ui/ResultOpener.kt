/*
 * Callback that ignores its success flag. It starts ResultActivity with its type as the
 * "result_code" extra, but only while MyApp.startedActivityCount is above zero, so nothing opens
 * when no activity is started.
 */
package app.ui

import android.content.Intent
import com.brabetia.language.MyApp
import com.brabetia.language.ui.ResultActivity

class ResultOpener(
    private val owner: VpnFragment,
    private val type: Int
) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        with(owner) {
            if (MyApp.startedActivityCount > 0) {
                val context = requireContext()
                context.startActivity(Intent(context, ResultActivity::class.java).apply {
                    putExtra("result_code", this@ResultOpener.type)
                })
            }
        }
    }
}
