/*
 * Forwards each received ad item into the VPN view model's results value.
 */
package app.ui.vm

import ads.AdItem
import com.brabetia.language.ui.vm.VpnViewModel

class ForwardVpnState(private val viewModel: VpnViewModel) : (AdItem) -> Unit {

    override fun invoke(it: AdItem) {
        viewModel.results.value = it
    }
}
