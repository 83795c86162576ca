// Stand-in for the Shadowsocks core's ShadowsocksConnection (renamed app.connection): the service
// connection of a screen, registering its callbacks with the bound service.
package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.bg.BaseService

class ServiceConnector(private val listenForDeath: Boolean = false) : ServiceConnection, IBinder.DeathRecipient {
    interface ServiceCallbacks {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats)
        fun trafficPersisted(speed: Long)
        fun onServiceConnected(service: IShadowsocksService?)
        fun onServiceDisconnected()
        fun onBinderDied()
    }

    var bound = false
    var callbackId = 0
    var callbacks: ServiceCallbacks? = null
    var service: IShadowsocksService? = null
    var binder: IBinder? = null
    var callbackRegistered = false

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder == null) return
        this.binder = binder
        // The binder is cast directly, so a binder from another process would throw here; the core
        // instead converts it through the AIDL stub's asInterface.
        val service = binder as IShadowsocksService
        this.service = service
        if (listenForDeath) binder.linkToDeath(this, 0)
        callbacks?.let {
            callbackId = service.registerCallback(it)
            callbackRegistered = true
        }
        callbacks?.onServiceConnected(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        callbackRegistered = false
        service = null
        binder = null
        callbacks?.onServiceDisconnected()
    }

    override fun binderDied() {
        service = null
        callbackRegistered = false
        callbacks?.onBinderDied()
    }
}
