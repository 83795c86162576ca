/*
 * Binds a fragment to the background proxy service chosen by AppPrefs.serviceMode and maps every
 * service state to one abstract handler. ServiceConnector reports connection, disconnection and
 * state changes back through ServiceCallbacks, and updateState stores each state both here and in
 * DataCenter.vpnState before dispatching it. onViewCreated first shows Idle and then binds once.
 * onDestroy takes the binding apart step by step and clears every connection field, which lets a
 * later onViewCreated bind again.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View

import app.connection.ServiceConnector
import app.language.data.DataCenter
import app.prefs.AppPrefs
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService

import java.util.NoSuchElementException

abstract class VpnFragment : BaseFragment(), ServiceConnector.ServiceCallbacks {
    /**
     * Last state passed to updateState; it starts as Idle.
     */
    @JvmField
    var state = BaseService.State.Idle
    private val connection = ServiceConnector(true)

    /**
     * Only service-pushed changes pass checkActivity as true.
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        updateState(state, msg, true)
    }

    /**
     * States without a branch are still stored, but no handler runs for them.
     */
    fun updateState(state: BaseService.State, msg: String? = null, checkActivity: Boolean = false) {
        this.state = state
        DataCenter.vpnState = state
        when (state) {
            BaseService.State.Idle -> onIdle(state,msg,checkActivity)
            BaseService.State.Connecting -> onConnecting(state,msg,checkActivity)
            BaseService.State.Connected -> onConnected(state,msg,checkActivity)
            BaseService.State.Stopping -> onStopping(state,msg,checkActivity)
            BaseService.State.Stopped -> onStopped(state,msg,checkActivity)
            else -> {}
        }
    }

    abstract fun onIdle(state: BaseService.State?, msg: String?, checkActivity: Boolean)

    abstract fun onConnecting(state: BaseService.State?, msg: String?, checkActivity: Boolean)

    abstract fun onConnected(state: BaseService.State?, msg: String?, checkActivity: Boolean)
    abstract fun onStopping(state: BaseService.State?, msg: String?, checkActivity: Boolean)
    abstract fun onStopped(state: BaseService.State?, msg: String?, checkActivity: Boolean)

    /**
     * A lost connection is shown as Idle.
     */
    override fun onServiceDisconnected() = updateState(BaseService.State.Idle)

    override fun onServiceConnected(service: IShadowsocksService?) = updateState(
        try {
            // The service's number is used as an index into BaseService.State.values(). A
            // RemoteException falls back to Idle, and a null argument throws.
            BaseService.State.values()[service!!.getState()]
        } catch (_: RemoteException) {
            BaseService.State.Idle
        })

    /**
     * Traffic and binder-death callbacks are ignored.
     */
    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
    override fun onBinderDied() {}

    /**
     * True only while connecting or stopping.
     */
    fun isTransitioning() = state == BaseService.State.Connecting || state == BaseService.State.Stopping

    override fun onDestroy() {
        super.onDestroy()
        // unbind from the background service
        val activity = requireActivity()
        connection.service?.let {
            try {
                // The callback is unregistered only if it was registered, and a RemoteException is
                // ignored so the teardown goes on.
                if (connection.callbackRegistered) it.unregisterCallback(connection.callbackId)
            } catch (_: RemoteException) { }
        }
        connection.callbackRegistered = false
        // An IllegalArgumentException from unbindService is swallowed, and bound is reset either
        // way.
        if (connection.bound) try {
            activity.unbindService(connection)
        } catch (e: IllegalArgumentException) {

        }
        connection.bound = false
        // NoSuchElementException is thrown when the binder was never linked, and it is ignored
        // here.
        try { connection.binder?.unlinkToDeath(connection, 0) } catch (_: NoSuchElementException) { }
        connection.binder = null
        try { connection.service?.stopListeningForBandwidth(connection.callbackId) } catch (_: RemoteException) { }
        connection.service = null
        // With callbacks null again, the check in onViewCreated passes on the next bind.
        connection.callbacks = null
    }

    /**
     * Replaces BaseFragment.onViewCreated without calling it, so the three hooks are repeated here
     * before binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preInitView()
        initView(view)
        afterViewSetup()

        // initialize state
        updateState(BaseService.State.Idle)
        val activity = requireActivity()

        // Binding happens only once until onDestroy resets bound to false.
        if (!connection.bound) {
            connection.bound = true
            // Throws IllegalStateException if callbacks are still set from an earlier bind that
            // was not torn down.
            check(connection.callbacks == null)
            connection.callbacks = this
             // Any serviceMode other than transproxy, vpn or proxy throws UnknownError.
             var intent =    when (AppPrefs.serviceMode.value()) {

                "transproxy" -> Intent(activity, TransproxyService::class.java)
                "vpn" -> Intent(activity, VpnService::class.java)
                "proxy" -> Intent(activity, ProxyService::class.java)
                else -> throw UnknownError()
            } .setAction("com.brabetia.language.SERVICE")
            // BIND_AUTO_CREATE starts the service if it is not running.
            activity.bindService(intent,connection,
                Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Persisted traffic is ignored.
     */
    override fun trafficPersisted(speed: Long) {

    }
}
