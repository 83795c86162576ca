package com.brabetia.language

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.util2.AppSessionState
import com.brabetia.language.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        ServerStub.start(18080)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun tabsSwitchPageTitleAndToolbar() {
        val tabs = main.findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)
        // Visits tabs 1, 3 and 0 in turn. The toolbar is expected to be GONE for pages below 2, so
        // tab 1 gives GONE and tab 3 gives VISIBLE.
        for (i in listOf(1, 3, 0)) {
            tabs.getChildAt(i).performClick()
            idle(100)
            assertEquals(i, main.viewPager.currentItem)
            assertEquals(main.titleList[i], main.findViewById<TextView>(R.id.toolbar_title).text.toString())
            assertEquals(if (i < 2) View.GONE else View.VISIBLE, main.findViewById<View>(R.id.toolbar).visibility)
        }
    }

    @Test
    fun connectDialogOpensVpnPageAndItsCloseIsLogged() {
        idle(600)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_connect).performClick()
        idle(100)
        // The dialog's connect button should move the pager to page 2.
        assertEquals(2, main.viewPager.currentItem)
        // A second activity shows a fresh dialog. Closing it should log ST_Popup_Cancel to that
        // activity's FirebaseAnalytics events.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(600)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        assertTrue(FirebaseAnalytics.getInstance(again).events.contains("ST_Popup_Cancel"))
    }

    @Test
    fun leavingBeforeTheConnectDialogOpensShowsNone() {
        val left = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The activity is destroyed before its 600 ms pass, so no dialog may be created.
        left.pause().stop().destroy()
        idle(600)
        assertEquals(null, left.get().dialog)
    }

    @Test
    fun regionCheckShowsUnavailableDialogForIran() {
        // The country entry is cleared in finally, so later tests see no mapping.
        ServerStub.countries["127.0.0.1"] = "IR"
        try {
            val shown = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var message: CharSequence? = null
            // Up to 50 rounds of 100 ms looper time plus a 20 ms real sleep let work off the main
            // looper finish. The loop stops at the first dialog that has a message.
            for (i in 0 until 50) {
                idle(100)
                Thread.sleep(20)
                message = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text
                if (message != null) break
            }
            assertEquals("Sorry,this product is not available in the current region", message.toString())
            // The dialog shows while the activity stays open.
            assertTrue(!shown.isFinishing)
        } finally {
            ServerStub.countries.clear()
        }
    }

    @Test
    fun mantleShowsAfterFifthTranslationWithVpnOff() {
        // Resets the count, so the fifth tap is the one that should reveal the mantle.
        AppSessionState.sessionCount = 0
        val page = main.homeFragment.requireView()
        page.findViewById<EditText>(R.id.edit_info).setText("Hello")
        for (i in 1..5) {
            assertEquals(View.GONE, main.findViewById<View>(R.id.layout_mantle).visibility)
            page.findViewById<View>(R.id.tv_translate).performClick()
            // Each tap gets 1100 ms of looper time before the next check.
            idle(1100)
        }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_mantle).visibility)
    }
}
