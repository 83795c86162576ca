/*
 * Runs MainActivity with a VpnService set up by Robolectric and returned for its binding, on a
 * Wi-Fi network, with Germany and Japan as servers and Germany selected. Two tests follow the
 * service through Connecting, Connected, Stopping and Stopped, check the result screen opened
 * after each change, and switch to Japan while connected. Another checks that the camera page's
 * bar moves the pager to item 2 and asks for consent once. The last checks that unreachable
 * servers sort last by ping.
 */
package com.brabetia.language

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.data.DataCenter
import com.brabetia.language.data.entity.ServerCity
import com.brabetia.language.data.entity.ServersBean
import com.brabetia.language.ui.LocationsActivity
import com.brabetia.language.ui.MainActivity
import com.brabetia.language.ui.ResultActivity
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.VpnService
import com.github.shadowsocks.database.ProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowVpnService
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    /**
     * Each city's IP is a loopback address that the stored profile's host is later compared with,
     * which shows which city the profile came from.
     */
    private val germany = ServerCity("Germany", "127.0.0.12", 8388, "pass-2", "aes-256-gcm", "de")
    private val japan = ServerCity("Japan", "127.0.0.13", 8388, "pass-3", "aes-256-gcm", "jp")
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var service: VpnService

    @Before
    fun start() {
        ServerStub.start(18080)
        val app = RuntimeEnvironment.getApplication()
        // the host's part: the VPN service is bound, and the network is Wi-Fi
        service = Robolectric.setupService(VpnService::class.java)
        // Binding to the VpnService component now yields this service's binder, so the app and the
        // test share one instance whose state can be asserted.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VpnService::class.java), service.onBind(Intent()))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        DataCenter.serverList = ServersBean(listOf(germany, japan))
        DataCenter.selectedCity = germany
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        idle(600)
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    /**
     * Pops recorded starts until a ResultActivity intent appears, skipping other screens, and
     * fails once the queue is empty. Each call consumes what it read, so a second call sees only
     * later starts.
     */
    private fun resultIntent(): Intent {
        while (true) {
            val intent = shadowOf(main).nextStartedActivity ?: throw AssertionError("ResultActivity was not opened")
            if (intent.component?.className == ResultActivity::class.java.name) return intent
        }
    }

    @Test
    fun connectAndDisconnect() {
        main.vpnFragment.requireView().findViewById<View>(R.id.iv_vpn_btn).performClick()
        // the system asks for the VPN consent; the user grants it
        val consent = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertEquals(BaseService.State.Connecting, main.vpnFragment.state)
        idle(9000)
        assertEquals(BaseService.State.Connected, main.vpnFragment.state)
        // The service connects to whatever ProfileManager.current returns, so this host shows that
        // the selected city became the profile.
        assertEquals("127.0.0.12", ProfileManager.current()!!.main.host)
        // result_code is 0 after connecting and 1 after disconnecting.
        assertEquals(0, resultIntent().getIntExtra("result_code", -1))

        main.vpnFragment.requireView().findViewById<View>(R.id.iv_vpn_btn).performClick()
        idle(1000)
        assertEquals(BaseService.State.Stopping, main.vpnFragment.state)
        idle(9000)
        assertEquals(BaseService.State.Stopped, main.vpnFragment.state)
        assertEquals(BaseService.State.Stopped, service.state)
        val result = resultIntent()
        assertEquals(1, result.getIntExtra("result_code", -1))
        val screen = Robolectric.buildActivity(ResultActivity::class.java, result).setup().get()
        assertEquals("Disconnected", screen.findViewById<TextView>(R.id.tv_state).text.toString())
        screen.findViewById<View>(R.id.back).performClick()
        assertEquals(true, screen.isFinishing)
    }

    @Test
    fun pickingAnotherServerWhileConnectedReconnectsToIt() {
        // A null prepare result means no consent is needed, so the click connects without a
        // consent intent to answer.
        ShadowVpnService.setPrepareResult(null)
        main.vpnFragment.requireView().findViewById<View>(R.id.iv_vpn_btn).performClick()
        idle(9000)
        assertEquals(BaseService.State.Connected, service.state)
        main.vpnFragment.requireView().findViewById<View>(R.id.ll_server).performClick()
        var intent = shadowOf(main).nextStartedActivity
        while (intent.component?.className != LocationsActivity::class.java.name) intent = shadowOf(main).nextStartedActivity
        val locations = Robolectric.buildActivity(LocationsActivity::class.java, intent).setup().get()
        val list = locations.findViewById<RecyclerView>(R.id.recy_locations)
        // Fastest Server comes first, so adapter position 2 is Japan.
        assertEquals(listOf("Fastest Server", "Germany", "Japan"), locations.cities.map { it.name })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Picking a city finishes LocationsActivity; the reconnect is then checked through the
        // selected city and the profile's host.
        assertEquals(true, locations.isFinishing)
        idle(9000)
        assertEquals(japan, DataCenter.selectedCity)
        assertEquals(BaseService.State.Connected, service.state)
        assertEquals("127.0.0.13", ProfileManager.current()!!.main.host)
    }

    @Test
    fun cameraPageVpnBarAsksForTheConsentOnce() {
        main.cameraFragment.requireView().findViewById<View>(R.id.ll_top).performClick()
        assertEquals(2, main.viewPager.currentItem)
        assertNotNull(shadowOf(main).nextStartedActivityForResult)
        // Null here shows that the tap recorded exactly one start for a result, so consent is
        // asked for once.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun unreachableSmartServersSortLast() {
        // Each ping is set by hand, with -1 marking an unreachable server. The comparator must put
        // ascending pings first and -1 last, giving 12, 30, -1.
        val pings = listOf(-1, 30, 12).map { ping -> ServerCity(ip_address = "127.0.0.$ping").also { it.pingValue = ping } }
        assertEquals(listOf(12, 30, -1), pings.sortedWith(DataCenter.PingComparator()).map { it.pingValue })
    }
}
