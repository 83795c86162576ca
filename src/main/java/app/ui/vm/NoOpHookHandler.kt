/*
 * Accepts an ad item and does nothing with it.
 */
package app.ui.vm

import ads.AdItem

object NoOpHookHandler : (AdItem) -> Unit {

    override fun invoke(it: AdItem) {
        return
    }
}
