/*
 * Drives the VPN screen. Clicks reach toggleVpn, which either stops ShadowsocksService or obtains
 * VpnService permission and calls startVpn. startVpn checks the network, shows Connecting, picks a
 * server, replaces every stored profile with one built from it, and starts the service. The base
 * class's state callbacks redraw the button, text and Lottie animation, and lock the bottom bar
 * while Connecting or Stopping. After a connect or disconnect finishes, the "tranconn" ad is
 * shown. The code shares DataCenter.selectedCity and lastServer, the stored profileId, and
 * pendingConnect.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.brabetia.language.R
import com.brabetia.language.data.entity.ServerCity
import com.brabetia.language.ui.LocationsActivity
import com.brabetia.language.ui.MainActivity
import com.brabetia.language.ui.vm.VpnViewModel
import com.brabetia.language.uitils.MyBottomNavigationBar
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import app.base.VpnFragment as BaseVpnFragment
import app.callback.VpnCallback
import app.ext.toast
import app.ui.vm.ForwardVpnState
import app.ui.vm.NoOpEventHandler
import app.profile.ProfileCache
import app.util2.AnalyticsLogger
import app.util2.AppLog
import app.language.data.DataCenter
import app.prefs.AppPrefs
import core.ShadowsocksService
import ads.AdCache
import java.io.IOException
import java.sql.SQLException
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class VpnFragment : BaseVpnFragment(), View.OnClickListener {
    companion object {
        /**
         * Flag handed to ResultOpener after a connect; StopVpnCoroutine passes 1 after a
         * disconnect.
         */
        val DEFAULT_FLAG = 0
    }

    var openJob: Job? = null
    var stopJob: Job? = null
    val viewModel by viewModels<VpnViewModel>()
    var isActive = true
    /**
     * Starts from the base class's state and is captured again just before a connect or stop
     * sequence begins.
     */
    var currentState = state
    /**
     * When true, onStopped clears it and starts the VPN instead of running the stop sequence.
     */
    var pendingConnect = false

    override fun getContentViewId(): Int {
        return R.layout.tab_loclly_vpn
    }

    override fun preInitView() {
        // The second argument, 0 or 1, lets LocationObserver tell the two sources apart. Both are
        // bound to viewLifecycleOwner, so they detach when the view is destroyed.
        DataCenter.serverLiveEvent.observe(viewLifecycleOwner, LocationObserver(this, 0))
        viewModel.results.observe(viewLifecycleOwner, LocationObserver(this, 1))
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is started. A refused permission does nothing.
     */
    private val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                startVpn()
            }
        }
    var vpnCallback: VpnCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement VpnCallback, the cast failure is swallowed and
            // vpnCallback stays null, so the setVpnVisible calls are skipped.
            vpnCallback = context as VpnCallback
        } catch (e: Exception) {
        }
    }

    override fun initView(view: View) {
        // Both the large image and the button route to toggleVpn through onClick.
        this.view!!.findViewById<ImageView>(R.id.iv_vpn_img).setOnClickListener(this)
        this.view!!.findViewById<ImageView>(R.id.iv_vpn_btn).setOnClickListener(this)
        this.view!!.findViewById<LinearLayout>(R.id.ll_server).setOnClickListener(this)
    }

    override fun afterViewSetup() {
        loadSavedServer()
    }

    override fun refreshData() {
        registerCallbacks()
        // isLoaded acts as a one-shot flag: it is reset before use, so a later refresh does not
        // reconnect again.
        if (DataCenter.isLoaded) {
            DataCenter.isLoaded = false

            DataCenter.selectedCity = ServerCity()
            showServer(DataCenter.selectedCity)
            // Connects only when nothing is running, so a refresh never stops an active VPN.
            if (!state.canStop) {
                toggleVpn()
            }
        }
    }

    override fun onConnecting(
        serviceState: BaseService.State?,
        profileName: String?,
        canStop: Boolean
    ) {
        // The bottom bar is locked and the button swapped for a progress bar until onConnected or
        // onStopped unlocks it.
        setBottomBarIntercept(true)
        view!!.findViewById<ImageView>(R.id.iv_vpn_text)
            .setImageResource(R.mipmap.ic_text_connecting)
        view!!.findViewById<ProgressBar>(R.id.iv_vpn_btn_progress).isVisible = true
        view!!.findViewById<ImageView>(R.id.iv_vpn_btn).isInvisible = true
        setLottieVisible(true)
    }

    override fun onConnected(
        serviceState: BaseService.State?,
        profileName: String?,
        canStop: Boolean
    ) {
        vpnCallback?.setVpnVisible(false)
        AnalyticsLogger.logEvent("STConnect_Click_suc")
        setBottomBarIntercept(false)
        view!!.findViewById<ImageView>(R.id.iv_vpn_text)
            .setImageResource(R.mipmap.ic_text_disconnect)
        view!!.findViewById<ImageView>(R.id.iv_vpn_img)
            .setImageResource(R.mipmap.ic_vpn_disconnect)
        view!!.findViewById<ImageView>(R.id.iv_vpn_btn).isInvisible = true
        view!!.findViewById<ProgressBar>(R.id.iv_vpn_btn_progress).isInvisible = true

        setLottieVisible(false)
        // Remembers the connected server; onStopped clears it to null.
        DataCenter.lastServer = DataCenter.selectedCity
        // With canStop the ad opens the result flow with flag 0; otherwise the saved server is
        // reloaded into the view.
        if (canStop) AdCache.getInstance().show(
            "tranconn",
            requireActivity() as MainActivity,
            ResultOpener(this, DEFAULT_FLAG)
        ) else loadSavedServer()

    }

    override fun onStopping(
        serviceState: BaseService.State?,
        profileName: String?,
        canStop: Boolean
    ) {
        // Mirrors onConnecting, with the disconnecting text and the connect icon.
        setBottomBarIntercept(true)
        view!!.findViewById<ImageView>(R.id.iv_vpn_img)
            .setImageResource(R.mipmap.ic_vpn_connect)
        view!!.findViewById<ImageView>(R.id.iv_vpn_text)
            .setImageResource(R.mipmap.ic_text_disconnecting)
        view!!.findViewById<ProgressBar>(R.id.iv_vpn_btn_progress).isVisible = true
        view!!.findViewById<ImageView>(R.id.iv_vpn_btn).isInvisible = true
        setLottieVisible(true)
    }

    override fun onStopped(
        serviceState: BaseService.State?,
        profileName: String?,
        canStop: Boolean
    ) {
        vpnCallback?.setVpnVisible(true)
        setBottomBarIntercept(false)
        view!!.findViewById<ImageView>(R.id.iv_vpn_text)
            .setImageResource(R.mipmap.ic_text_disconnected)
        view!!.findViewById<ImageView>(R.id.iv_vpn_img)
            .setImageResource(R.mipmap.ic_vpn_connect)
        view!!.findViewById<ImageView>(R.id.iv_vpn_btn).isVisible = true
        view!!.findViewById<ProgressBar>(R.id.iv_vpn_btn_progress).isInvisible = true
        DataCenter.lastServer = null
        setLottieVisible(true)

        // The views are redrawn first, so a non-stoppable Stopped still leaves the screen in its
        // idle look; only the follow-up work is skipped.
        if (!canStop) {
            return
        }
        if (pendingConnect) {
            pendingConnect = false
            startVpn()
        } else {
            currentState = state
            // Runs in lifecycleScope, so the stop sequence is cancelled if the fragment is
            // destroyed.
            stopJob = lifecycleScope.launch(Dispatchers.Main) {
                StopVpnCoroutine(this@VpnFragment).run()
            }
        }
    }

    fun setBottomBarIntercept(
        isIntercept: Boolean
    ) {
        (requireActivity() as MainActivity).findViewById<MyBottomNavigationBar>(R.id.bottom_bar)
            .setIntercept(isIntercept)
    }

    override fun onIdle(
        serviceState: BaseService.State?,
        profileName: String?,
        canStop: Boolean
    ) {
    }

    override fun onClick(v: View?) {
        when (v) {
            // The when branches compare by View equality. If view is null, both candidates are
            // null and no branch matches a real view.
            view?.findViewById<ImageView>(R.id.iv_vpn_btn), view?.findViewById<ImageView>(R.id.iv_vpn_img) -> {
                toggleVpn()
            }

            view?.findViewById<LinearLayout>(R.id.ll_server) -> {
                // The server picker cannot be opened mid-transition; the current state name
                // travels as the "state" extra.
                if (isTransitioning()) {
                    return
                }
                val context = requireContext()
                val intent = Intent(context, LocationsActivity::class.java)
                intent.putExtra("state", state.name)
                context.startActivity(intent)
            }
        }
    }

    fun loadSavedServer() {
        var savedId = AppPrefs.profileId
        val profile = try {
            // A failure to open the database is rethrown as IOException to the caller. A
            // java.sql.SQLException is logged and treated as no saved profile.
            PrivateDatabase.profileDao.get(savedId)
        } catch (e: SQLiteCantOpenDatabaseException) {
            throw IOException(e)
        } catch (e: SQLException) {
            Timber.w(e)
            null
        }
        profile?.let {
            // There is no break, so when several servers share the profile's name, the last match
            // wins.
            for (loadLoc in DataCenter.getAllTranslateServers()) {
                if (it.name == loadLoc.name) {
                    DataCenter.selectedCity = loadLoc
                }
            }
        }
        // With no profile or no match, any earlier selectedCity is kept; only a null one is
        // replaced by an empty ServerCity.
        if (DataCenter.selectedCity == null) {
            DataCenter.selectedCity = ServerCity()
        }
        showServer(DataCenter.selectedCity)
        AppLog.d("Core---initVpnData Server -- " + DataCenter.selectedCity)
    }

    fun setLottieVisible(visible: Boolean) {
        if (visible) {
            view!!.findViewById<LottieAnimationView>(R.id.lottieView).visibility = View.VISIBLE
            // The animation asset is set again and replayed on every show; hiding uses GONE, so it
            // takes no space.
            view!!.findViewById<LottieAnimationView>(R.id.lottieView).setAnimation("lottie_animal.json")
            view!!.findViewById<LottieAnimationView>(R.id.lottieView).loop(true)
            view!!.findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
        } else view!!.findViewById<LottieAnimationView>(R.id.lottieView).visibility = View.GONE
    }

    fun registerCallbacks() {
        viewModel.let { model ->
            AdCache.getInstance().load("tranresult", NoOpEventHandler)
            // setValue(null) must run on the main thread and delivers null to the results observer
            // registered in preInitView, before "tranhome" is loaded with a handler wrapping the
            // same view model.
            model.results.setValue(null)
            AdCache.getInstance().load("tranhome", ForwardVpnState(model))
        }
    }

    fun showServer(server: ServerCity?) {
        // A null server leaves the current views unchanged.
        server?.let {
            AppLog.d("Core---setServerView -- " + it)
            view!!.findViewById<ImageView>(R.id.iv_server).setImageResource(it.getFlag(requireContext()))
            view!!.findViewById<TextView>(R.id.tv_server_name).text = it.name
        }
    }

    fun toggleVpn() {
        // Clicks during Connecting or Stopping are ignored.
        if (isTransitioning()) {
            return
        }
        AnalyticsLogger.logEvent("STMain_VPN_Click")
        if (state.canStop) {
            AnalyticsLogger.logEvent("STConnect_Click_no")
            ShadowsocksService.stopService()
        } else {
            AnalyticsLogger.logEvent("STConnect_Click")
            // VpnService.prepare returns null when permission is already granted; otherwise its
            // intent is launched and startVpn runs on RESULT_OK.
            val intent = VpnService.prepare(requireContext())
            if (intent == null) startVpn() else vpnPermissionLauncher.launch(intent)

        }
    }

    fun startVpn() {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var hasNetwork = false
        if (manager != null) {
            val activeNetwork = manager.activeNetwork
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
            // With no manager, active network or capabilities, hasNetwork stays false. Only Wi-Fi,
            // cellular or Ethernet transports count as a network.
            if (networkCapabilities != null) {
                hasNetwork = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        if (!hasNetwork) {
            toast("Connect Failed,Please check your network is valid!")
            return
        }
        currentState = state
        // Main.immediate applies Connecting without a redispatch when the caller is already on the
        // main thread.
        openJob = lifecycleScope.launch(Dispatchers.Main.immediate) {
            updateState(BaseService.State.Connecting)

            viewModel.connect()
            var start = System.currentTimeMillis()
            var count = 0
            // Waits at most about 8 seconds, 80 polls of 100 ms, before going on whether or not
            // connected became true.
            while (viewModel.connected == false && count < 80) {
                delay(100)
                count++
            }
            var connectTime = System.currentTimeMillis() - start
            var city: ServerCity? = null
            var isAuto = false
            // The "Fastest Server" entry is resolved to a real server through getSmartServer off
            // the main thread; the profile keeps the "Fastest Server" name.
            if (DataCenter.selectedCity?.name == "Fastest Server") {
                city = withContext(Dispatchers.IO) {
                    DataCenter.getSmartServer()
                }
                isAuto = true
            } else {
                city = DataCenter.selectedCity
                isAuto = false
            }

            var profile: Profile? = null
            city?.let { serverCity ->
                profile = Profile(
                    name = if (isAuto) "Fastest Server" else serverCity.name,
                    host = serverCity.ip_address,
                    remotePort = serverCity.port,
                    password = serverCity.passwd,
                    method = serverCity.mysterious
                )
            }

            // profile is a var captured and assigned in a lambda, so Kotlin cannot smart-cast it,
            // hence the !! below.
            if (profile != null) {
                // only the newly selected server is kept as a stored profile
                val database = PrivateDatabase.profileDao
                database.deleteAll()
                // The in-memory profile cache is cleared along with the table, so no old profile
                // outlives the deletion.
                ProfileCache.clear()
                profile?.let {
                    ProfileManager.createProfile(it)
                }
                // The id of the newly created profile is stored under "profileId" before the
                // service is started.
                AppPrefs.publicStore.putLong("profileId", profile!!.id)
                AppLog.d("Core---server---connect----" + profile!!.name + "--" + profile!!.host)
                ShadowsocksService.startService()
            } else {
                // With no server to use, the screen goes back to Stopped and a failure toast is
                // shown.
                updateState(BaseService.State.Stopped)
                this@VpnFragment.toast("Connect vpn failed")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-applies the state if a transition is under way.
        refreshState()
    }

    /** A connection attempt: it connects when the VPN is off and never stops a running one. */
    fun startConnect() {
        if (!state.canStop) toggleVpn()
    }

    fun refreshState() {
        if (isTransitioning()) {
            // MainScope runs on the main thread and is not tied to the fragment's lifecycle.
            MainScope().launch {
                updateState(state)
            }
        }
    }
}
