package com.brabetia.language.data.entity

/** The "translate_all" remote config. */
data class ServersBean(val translate_all: List<ServerCity>?)

/** The "translate_smart" remote config: server addresses to pick the fastest from. */
data class SmartServersBean(val translate_smart: List<String>?)

/** One ad of a slot in the "transad" remote config; cache is in seconds. */
data class AdItemBean(
    val id: String,
    val form: String,
    val format: String = "",
    val p: Int = 0,
    val cache: Int = 0,
    val interval: Int = 0,
    val source_net: String = ""
)

/** The online-IP service's answer. */
data class IpBean(val ip: String?, val cc: String?)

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
    val load_vpn_on = impression_vpn_on
}
