/*
 * Result callback for the VPN fragment's ad show. When the show succeeds, it clears
 * MyApp.hotStart, marks the fragment inactive and preloads the "tranhome" slot. A failed show
 * changes nothing.
 */
package app.ui

import ads.AdCache
import ads.AdItem
import com.brabetia.language.MyApp

class InterstitialAdHandler(
    private val owner: VpnFragment,
    private val baseAd: AdItem
) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        if (success) {
            MyApp.hotStart = false
            with(owner) {
                isActive = false
                AdCache.instance.preload("tranhome") {  }
            }
        }
    }
}
