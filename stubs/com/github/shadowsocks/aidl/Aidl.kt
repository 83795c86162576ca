// Stand-in for the Shadowsocks core's service interface (IShadowsocksService) and its traffic
// figures; the service lives in this process, so the binder is the interface itself.
package com.github.shadowsocks.aidl

import app.connection.ServiceConnector

class TrafficStats(val txRate: Long = 0, val rxRate: Long = 0, val txTotal: Long = 0, val rxTotal: Long = 0)

interface IShadowsocksService {
    /** The ordinal of the service's BaseService.State. */
    fun getState(): Int
    fun getProfileName(): String?
    fun registerCallback(callback: ServiceConnector.ServiceCallbacks): Int
    fun unregisterCallback(callbackId: Int)
    fun stopListeningForBandwidth(callbackId: Int)
}
