package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.view.View

import app.connection.ServiceConnector
import app.language.data.DataCenter
import app.prefs.AppPrefs
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.bg.a_2

import java.util.NoSuchElementException

abstract class VpnFragment : BaseFragment(), ServiceConnector.ServiceCallbacks {
    @JvmField
    var state = a_2.Idle
    private val connection = ServiceConnector(true)

    override fun g(state: a_2, profileName: String?, msg: String?) {
        updateState(state, msg, true)
    }

    /**
     * The state is stored both here and in DataCenter.vpnState before the matching handler runs.
     * Values without a branch are stored but not dispatched.
     */
    fun updateState(state: a_2, msg: String? = null, checkActivity: Boolean = false) {
        this.state = state
        DataCenter.vpnState = state
        when (state) {
            a_2.Idle -> onIdle(state,msg,checkActivity)
            a_2.Connecting -> onConnecting(state,msg,checkActivity)
            a_2.Connected -> onConnected(state,msg,checkActivity)
            a_2.Stopping -> onStopping(state,msg,checkActivity)
            a_2.Stopped -> onStopped(state,msg,checkActivity)
            else -> {}
        }
    }

    abstract fun onIdle(state: a_2?, msg: String?, checkActivity: Boolean)

    abstract fun onConnecting(state: a_2?, msg: String?, checkActivity: Boolean)

    abstract fun onConnected(state: a_2?, msg: String?, checkActivity: Boolean)
    abstract fun onStopping(state: a_2?, msg: String?, checkActivity: Boolean)
    abstract fun onStopped(state: a_2?, msg: String?, checkActivity: Boolean)

    /**
     * Resets to Idle with no message and checkActivity false.
     */
    override fun b() = updateState(a_2.Idle)

    override fun h(state: com.github.shadowsocks.aidl.a_2?) = updateState(
        try {
            // The service's number is used as an index into a_2.values(). A RemoteException falls
            // back to Idle, and a null argument throws.
            a_2.values()[state!!.getState()]
        } catch (_: RemoteException) {
            a_2.Idle
        })

    override fun F(profileId: Long, stats: TrafficStats) {}
    override fun f() {}

    fun isTransitioning() = state == a_2.Connecting || state == a_2.Stopping

    override fun onDestroy() {
        super.onDestroy()
        // unbind from the background service
        val activity = requireActivity()
        // The callback is unregistered while the service reference is still held. RemoteException
        // is ignored.
        connection.service?.let {
            try {
                if (connection.callbackRegistered) it.O(connection.callbackId)
            } catch (_: RemoteException) { }
        }
        connection.callbackRegistered = false
        // unbindService throws IllegalArgumentException if the connection is not bound, and that
        // is swallowed here.
        if (connection.bound) try {
            activity.unbindService(connection)
        } catch (e: IllegalArgumentException) {

        }
        connection.bound = false
        // unlinkToDeath throws NoSuchElementException when no death link is registered.
        try { connection.binder?.unlinkToDeath(connection, 0) } catch (_: NoSuchElementException) { }
        connection.binder = null
        try { connection.service?.x3(connection.callbackId) } catch (_: RemoteException) { }
        connection.service = null
        connection.callbacks = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preInitView()
        initView(view)
        afterViewSetup()

        // initialize state
        updateState(a_2.Idle)
        val activity = requireActivity()

        // Binding happens only once until P resets bound to false.
        if (!connection.bound) {
            connection.bound = true
            // Throws IllegalStateException if callbacks are already set.
            check(connection.callbacks == null)
            connection.callbacks = this
             // The service class comes from AppPrefs.serviceMode. Any value other than the three
             // listed throws UnknownError.
             var intent =    when (AppPrefs.serviceMode.value()) {

                "transproxy" -> Intent(activity, TransproxyService::class.java)
                "vpn" -> Intent(activity, VpnService::class.java)
                "proxy" -> Intent(activity, ProxyService::class.java)
                else -> throw UnknownError()
            } .setAction("com.brabetia.language.SERVICE")
            // BIND_AUTO_CREATE creates the service if it is not already running.
            activity.bindService(intent,connection,
                Context.BIND_AUTO_CREATE)
        }
    }

    override fun r(speed: Long) {

    }
}
