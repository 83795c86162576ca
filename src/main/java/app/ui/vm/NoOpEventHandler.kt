/*
 * Ignores every ad item it receives, acting as a do-nothing callback.
 */
package app.ui.vm

import ads.AdItem

object NoOpEventHandler : (AdItem) -> Unit {

    override fun invoke(it: AdItem) {
        return
    }
}
