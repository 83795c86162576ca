package com.brabetia.language.data.entity

import android.content.Context
import com.brabetia.language.R

/**
 * One VPN server from the "translate_all" remote config; the no-argument form is "Fastest Server".
 */
data class ServerCity(
    var name: String = "Fastest Server",
    var ip_address: String? = null,
    var port: Int = 0,
    var passwd: String = "",
    var mysterious: String = "",
    var cityCode: String = "",
    var isvipcountry: Int = 0,
    var pingValue: Int = -1
) {
    /** The flag drawable named after the city code, or the plain flag when there is none. */
    fun getFlag(context: Context): Int = context.resources
        .getIdentifier("flag_$cityCode", "mipmap", context.packageName)
        .takeIf { it != 0 } ?: R.mipmap.ic_flag
}
