package callback

/** What a page asks of the main screen: the VPN banners, the VPN page and the mantle. */
interface VpnCallback {
    fun setVpnVisible(visible: Boolean)
    fun showVpnFragment()
    fun showMantle()
    /**
     * By default, a click just opens the VPN page.
     */
    fun onVpnClick() = showVpnFragment()
}

typealias MainCallback = VpnCallback
