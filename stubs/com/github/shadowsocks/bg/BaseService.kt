// Stand-in for the Shadowsocks core's background services: bound services that go through
// Connecting, Connected, Stopping and Stopped for the stored profile and report every state to the
// registered callbacks. No tunnel is built.
package com.github.shadowsocks.bg

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.connection.ServiceConnector
import com.github.shadowsocks.database.ProfileManager

abstract class BaseService : Service() {
    enum class State(val canStop: Boolean = false) {
        Idle, Connecting(true), Connected(true), Stopping, Stopped
    }

    var state = State.Stopped
        private set
    private var profileName: String? = null
    private val callbacks = mutableMapOf<Int, ServiceConnector.ServiceCallbacks>()
    private val handler = Handler(Looper.getMainLooper())

    private val binder = object : Binder(), com.github.shadowsocks.aidl.IShadowsocksService {
        override fun getState() = state.ordinal
        override fun getProfileName() = profileName
        override fun registerCallback(callback: ServiceConnector.ServiceCallbacks): Int {
            val id = (callbacks.keys.maxOrNull() ?: 0) + 1
            callbacks[id] = callback
            return id
        }
        override fun unregisterCallback(callbackId: Int) {
            callbacks.remove(callbackId)
        }
        override fun stopListeningForBandwidth(callbackId: Int) = Unit
    }

    override fun onCreate() {
        super.onCreate()
        running = this
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startRunner()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        if (running === this) running = null
        super.onDestroy()
    }

    private fun changeState(s: State, msg: String? = null) {
        state = s
        callbacks.values.toList().forEach { it.stateChanged(s, profileName, msg) }
    }

    /** Connects to the current profile; without one the service stops with a message. */
    fun startRunner() {
        if (state.canStop) return
        val profile = ProfileManager.current()?.main
        profileName = profile?.name
        changeState(State.Connecting)
        handler.post {
            if (profile == null) {
                changeState(State.Stopped, "No profile selected")
            } else changeState(State.Connected)
        }
    }

    fun stopRunner() {
        if (!state.canStop) return
        changeState(State.Stopping)
        handler.post { changeState(State.Stopped) }
    }

    companion object {
        /** The service instance running in this process, if any. */
        var running: BaseService? = null
    }
}

class VpnService : BaseService()

class ProxyService : BaseService()

class TransproxyService : BaseService()
