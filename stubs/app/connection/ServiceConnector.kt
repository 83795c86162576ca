// Stand-in for the Shadowsocks core's ShadowsocksConnection (renamed app.connection): the service
// connection of a screen, registering its callbacks with the bound service.
package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.a_2

class ServiceConnector(private val listenForDeath: Boolean = false) : ServiceConnection, IBinder.DeathRecipient {
    interface ServiceCallbacks {
        /** stateChanged */
        fun g(state: a_2, profileName: String?, msg: String?)
        /** trafficUpdated */
        fun F(profileId: Long, stats: TrafficStats)
        /** trafficPersisted */
        fun r(speed: Long)
        /** onServiceConnected */
        fun h(state: com.github.shadowsocks.aidl.a_2?)
        /** onServiceDisconnected */
        fun b()
        /** onBinderDied */
        fun f()
    }

    var bound = false
    var callbackId = 0
    var callbacks: ServiceCallbacks? = null
    var service: com.github.shadowsocks.aidl.a_2? = null
    var binder: IBinder? = null
    var callbackRegistered = false

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder == null) return
        this.binder = binder
        val service = binder as com.github.shadowsocks.aidl.a_2
        this.service = service
        if (listenForDeath) binder.linkToDeath(this, 0)
        callbacks?.let {
            callbackId = service.registerCallback(it)
            callbackRegistered = true
        }
        callbacks?.h(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callbackRegistered = false
        service = null
        binder = null
        callbacks?.b()
    }

    override fun binderDied() {
        service = null
        callbackRegistered = false
        callbacks?.f()
    }
}
