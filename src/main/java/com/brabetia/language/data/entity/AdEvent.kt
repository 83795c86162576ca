package com.brabetia.language.data.entity

/** What an ad impression reports: the slot, the network, the config entry and the VPN state. */
class AdEvent(
    adType: String,
    platform: String?,
    var impression_vpn_on: Int,
    adItemBean: AdItemBean,
    val ad_unit: String?,
) {
    val key = adType
    val ad_network = platform
    val adItem = adItemBean
    val adRitId = ad_unit
    /**
     * Keeps the VPN state from creation, while impression_vpn_on may be changed later.
     */
    val load_vpn_on = impression_vpn_on
}
