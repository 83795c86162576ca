/*
 * Runs the disconnect sequence for a VpnFragment. It shows Stopping and polls the view model's
 * connected flag up to 50 times, 100 ms apart. It then waits out three seconds, shows Stopped, and
 * shows the "tranconn" ad with a ResultOpener carrying 1.
 */
package app.ui

import ads.AdCache
import com.brabetia.language.ui.MainActivity
import com.github.shadowsocks.bg.BaseService
import kotlinx.coroutines.delay

class StopVpnCoroutine(private val fragment: VpnFragment) {
    suspend fun run() {
        fragment.updateState(BaseService.State.Stopping)
        fragment.viewModel.connect()
        var time = System.currentTimeMillis()
        var i = 0
        while (fragment.viewModel.connected == false && i < 50) {
            delay(100)
            i++
        }
        // keep the stopping state visible for at least three seconds
        var remainTime = System.currentTimeMillis() - time
        // Example: if polling took 1200 ms, the delay is 1800 ms. Past 3000 ms the value is zero
        // or negative, and delay returns at once.
        remainTime = 3000 - remainTime
        delay(remainTime)
        fragment.updateState(BaseService.State.Stopped)
        AdCache.getInstance().show(
            "tranconn",
            fragment.requireActivity() as MainActivity,
            ResultOpener(fragment, 1)
        )
    }
}
