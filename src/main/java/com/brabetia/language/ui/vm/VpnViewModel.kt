/*
 * connect starts loading two ads. connected is reset to false on each call and set to true only
 * when the "tranconn" load reports back.
 */
package com.brabetia.language.ui.vm

import ads.AdCache
import ads.AdItem
import androidx.lifecycle.MutableLiveData
import app.util2.OneTimeLiveData
import com.brabetia.language.base.BaseViewModel

class VpnViewModel : BaseViewModel() {

    var connected = false
    var results = OneTimeLiveData<AdItem>()

    init {
        MutableLiveData<String>()
    }

    fun connect() {
        AdCache.instance.load("tranresult") {}
        connected = false
        AdCache.instance.load("tranconn") {
            connected = true
        }
    }
}
