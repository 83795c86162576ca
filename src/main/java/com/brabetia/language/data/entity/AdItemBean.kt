package com.brabetia.language.data.entity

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
