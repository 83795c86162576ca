/*
 * Robolectric tests of start-up. The first runs LaunchActivity against ServerStub, closes the open
 * ad it starts, and checks the hand-over to MainActivity with four tabs. It also checks that
 * remote-config defaults reach DataCenter, AdCache and Prefs. The second drives
 * ReferrerStateListener with three install-referrer strings through a fake InstallReferrerClient
 * and checks the flags it writes.
 */
package com.brabetia.language

import ads.AdCache
import android.os.Bundle
import app.language.data.DataCenter
import app.ui.callbacks.ReferrerStateListener
import app.util2.Prefs
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.brabetia.language.ui.LaunchActivity
import com.brabetia.language.ui.MainActivity
import com.google.android.gms.ads.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launchScreenHandsOverToMainActivityWithFourTabs() {
        ServerStub.start(18080)
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Runs 10000 ms of main-looper time, so that launch work posted to the looper, including
        // delayed posts within that span, runs before the next started activity is read.
        idle(10000)
        // the open ad shows; the user closes it
        val adIntent = shadowOf(launch).nextStartedActivity
        assertEquals(AdActivity::class.java.name, adIntent.component!!.className)
        // Destroying the ad activity stands for the user closing it. idle(0) then runs only the
        // tasks already due, after which LaunchActivity should have started MainActivity and be
        // finishing.
        Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().pause().stop().destroy()
        idle(0)
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launch.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // MainActivity is built from the very intent LaunchActivity started, so it sees the same
        // extras.
        assertEquals(4, main.fragments.size)
        assertEquals(listOf("Text", "Camera", "VPN", "Settings"), main.titleList)
        // the remote-config defaults reached DataCenter and AdCache
        assertEquals(listOf("United States", "Germany", "Japan"), DataCenter.getAllTranslateServers().map { it.name })
        assertEquals(3, DataCenter.smartServers!!.translate_smart!!.size)
        assertEquals("ope", AdCache.latestTransAd!!.tranopen[0].form)
        // The whole ad config JSON is also stored in Prefs under json_ad; the presence of
        // tranvresult shows it is more than the default empty string.
        assertTrue(Prefs.get("json_ad", "").contains("tranvresult"))
    }

    @Test
    fun referrerBranchesMarkOrganicAndFacebookUsers() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        var ran = 0
        // Each row holds a referrer string, the expected organic flag and the expected Facebook
        // flag: only organic for utm_medium=organic, only Facebook for fb4a, neither for
        // google-play.
        for ((referrer, organic, facebook) in listOf(Triple("utm_medium=organic", true, false),
                Triple("utm_source=fb4a", false, true), Triple("utm_source=google-play", false, false))) {
            // The fake client reports that it is ready and returns ReferrerDetails built from a
            // Bundle with install_referrer set. startConnection does nothing, so no real
            // connection is made.
            launch.referrerClient = object : InstallReferrerClient() {
                override fun startConnection(listener: InstallReferrerStateListener) = Unit
                override fun endConnection() = Unit
                override fun isReady() = true
                override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
            }
            // Calls the listener's finish callback directly with OK. ran counts its completion
            // callback, which should run once per row.
            ReferrerStateListener(launch) { ran++ }.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
            // Each default is the opposite of the expected value, so a preference that was never
            // written fails the assert.
            assertEquals(referrer, organic, Prefs.get("isOrganicUser", !organic))
            assertEquals(referrer, facebook, Prefs.get("isFBUser", !facebook))
            // DataCenter.isLoading is expected to be true only for the Facebook row.
            assertEquals(facebook, DataCenter.isLoading)
            // The raw referrer string is stored as given.
            assertEquals(referrer, Prefs.get("referrerUrl", ""))
        }
        assertEquals(3, ran)
    }
}
