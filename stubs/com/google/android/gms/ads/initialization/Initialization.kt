// Stand-in for Google Mobile Ads' initialization status (see com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.initialization

/**
 * A concrete class here, whereas the SDK's AdapterStatus is an interface.
 */
class AdapterStatus(private val state: State, private val description: String, private val latency: Int) {
    enum class State { NOT_READY, READY }

    fun getInitializationState() = state
    fun getDescription() = description
    fun getLatency() = latency
}

class InitializationStatus(val adapterStatusMap: Map<String, AdapterStatus>)

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
