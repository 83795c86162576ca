package com.brabetia.language

import android.os.Looper
import com.brabetia.language.ui.LaunchActivity
import com.brabetia.language.ui.MainActivity
import com.google.android.gms.ads.AdActivity
import java.time.Duration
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // the open ad shows; the user closes it
        val adIntent = shadowOf(launch).nextStartedActivity
        assertEquals(AdActivity::class.java.name, adIntent.component!!.className)
        Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launch.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(4, main.fragments.size)
        assertEquals(listOf("Text", "Camera", "VPN", "Settings"), main.titleList)
    }
}
