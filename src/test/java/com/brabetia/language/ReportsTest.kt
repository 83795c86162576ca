/*
 * Robolectric test of what LaunchActivity sends to ServerStub. It checks the first session
 * report's fields and stored referrer, and checks that the install event is posted once, even
 * after the application's onCreate runs again. installEvents counts recorded events with a "milky"
 * key while holding the events list's lock.
 */
package com.brabetia.language

import app.util2.Prefs
import com.brabetia.language.ui.LaunchActivity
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
class ReportsTest {

    private fun installEvents() = synchronized(ServerStub.events) { ServerStub.events.count { it.has("milky") } }

    @Test
    fun sessionReportCarriesDeviceFieldsAndReferrerAndInstallIsPostedOnce() {
        ServerStub.start(18080)
        // The referrer is stored before launch, so the report should carry it under vmisni and
        // re_kj.
        Prefs.put("referrerUrl", "utm_source=test-campaign")
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor { synchronized(ServerStub.reports) { ServerStub.reports.isNotEmpty() } }
        val report = ServerStub.reports[0]
        val device = report.getJSONObject("disndna")
        assertEquals("Android", device.getString("cesfx"))
        assertEquals("com.brabetia.language", device.getString("bxhuh"))
        assertEquals("session", device.getString("bnnxe"))
        // nbbxd is expected to be a 32-character string.
        assertEquals(32, device.getString("nbbxd").length)
        assertEquals("utm_source=test-campaign", report.getJSONObject("vmisni").getString("re_kj"))

        // Waits until exactly one such event exists and installEventCount is above 0.
        waitFor { installEvents() == 1 && Prefs.get("installEventCount", 0) > 0 }
        assertTrue(ServerStub.events.first { it.has("milky") }.getJSONObject("pick").has("biltmore"))
        RuntimeEnvironment.getApplication().onCreate()  // a second start
        // After the second start, waits for two events with a "slavic" key. The install event
        // count must still be 1.
        waitFor { synchronized(ServerStub.events) { ServerStub.events.count { it.has("slavic") } } == 2 }
        assertEquals(1, installEvents())
    }
}
