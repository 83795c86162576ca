/*
 * On each ad item, waits one second on the main dispatcher, then cancels any running countdown job
 * and starts a fresh countdown with argument 2.
 */
package app.ui.vm

import ads.AdItem
import androidx.lifecycle.viewModelScope
import com.brabetia.language.ui.vm.LauncherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadAdLambda(private val viewModel: LauncherViewModel) : (AdItem) -> Unit {

    override fun invoke(it: AdItem) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(1000)
            viewModel.countdownJob?.cancel()
            viewModel.startCountdown(2)
        }
    }
}
