package com.brabetia.language.data.entity

/**
 * Gson fills each list from the same-named key of the "transad" remote config JSON.
 */
data class TransAdBean(
    val tranvresult: List<AdItemBean>,
    val tranhome: List<AdItemBean>,
    val tranconn: List<AdItemBean>,
    val translate: List<AdItemBean>,
    val tranopen: List<AdItemBean>
)
