/*
 * Checks, with ServerStub on port 18080, that three settings rows open the right screens. Rating
 * starts AppIntroActivity2 for a result, with extra back=1 and data "show". Feedback opens
 * FeedBackActivity, and privacy opens PrivacyActivity, whose WebView must load the app_gpy string
 * as its URL.
 */
package com.brabetia.language

import android.view.View
import android.webkit.WebView
import app.ui.AppIntroActivity2
import app.ui.FeedBackActivity
import com.brabetia.language.ui.MainActivity
import com.brabetia.language.ui.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun rowsOpenRatingFeedbackAndPrivacyScreens() {
        ServerStub.start(18080)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = main.settingsFragment.requireView()
        page.findViewById<View>(R.id.ll_rate_us).performClick()
        // The rating row starts its screen for a result, so the intent is read from that queue
        // rather than from nextStartedActivity.
        val rate = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AppIntroActivity2::class.java.name, rate.component!!.className)
        assertEquals(1, rate.getIntExtra("back", 0))
        assertEquals("show", rate.dataString)

        page.findViewById<View>(R.id.ll_feedback).performClick()
        assertEquals(FeedBackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        page.findViewById<View>(R.id.ll_privacy).performClick()
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(PrivacyActivity::class.java.name, privacy.component!!.className)
        // The recorded intent is handed to a new PrivacyActivity so that it sees the same extras;
        // setup brings it to resumed before the WebView is read.
        val web = Robolectric.buildActivity(PrivacyActivity::class.java, privacy).setup().get().findViewById<WebView>(R.id.webview)
        assertEquals(main.getString(R.string.app_gpy), shadowOf(web).lastLoadedUrl)
    }
}
