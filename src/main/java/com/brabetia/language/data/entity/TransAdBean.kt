/*
 * Holds five lists of ad entries, filled by Gson from the remote "transad" JSON in LaunchActivity.
 */
package com.brabetia.language.data.entity

data class TransAdBean(
    val tranvresult: MutableList<AdItemBean>,
    val tranhome: MutableList<AdItemBean>,
    val tranconn: MutableList<AdItemBean>,
    val translate: MutableList<AdItemBean>,
    val tranopen: MutableList<AdItemBean>
)
