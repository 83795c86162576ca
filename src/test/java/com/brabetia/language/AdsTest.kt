/*
 * Robolectric tests of AdCache. Before each test, ServerStub starts and AdCache.latestTransAd is
 * set to one config per ad place, each entry with cache 3000 and a form of nat, int or ope. The
 * tests load the home native ad, show it on the Text page, and show and then dismiss an
 * interstitial. The main looper is advanced with idle between steps so that posted work can run.
 */
package com.brabetia.language

import ads.AdCache
import ads.AdItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.brabetia.language.data.entity.AdItemBean
import com.brabetia.language.data.entity.TransAdBean
import com.brabetia.language.ui.MainActivity
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun start() {
        ServerStub.start(18080)
        // tranhome lists "home-unit" with p 1 and an entry with an empty id with p 2. The first
        // test expects the load to end on "home-unit".
        AdCache.latestTransAd = TransAdBean(
            tranvresult = mutableListOf(AdItemBean("result-unit", "nat", cache = 3000)),
            tranhome = mutableListOf(AdItemBean("home-unit", "nat", p = 1, cache = 3000), AdItemBean("", "nat", p = 2, cache = 3000)),
            tranconn = mutableListOf(AdItemBean("connect-unit", "int", cache = 3000)),
            translate = mutableListOf(AdItemBean("translate-unit", "int", cache = 3000)),
            tranopen = mutableListOf(AdItemBean("open-unit", "ope", cache = 3000)))
    }

    @Test
    fun loadFallsThroughAnEmptyUnitToTheNextAd() {
        var loaded: AdItem? = null
        AdCache.load("tranhome") { loaded = it }
        idle(200)
        assertEquals("home-unit", loaded!!.adItem.id)
        // The tranhome cache should then hold exactly that one item.
        assertEquals(listOf(loaded), AdCache.cacheLists["tranhome"])
    }

    @Test
    fun nativeHomeAdShowsInTheTextPageContainer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)
        // Switching to tab 1 and back to tab 0 gives the Text page time to show its ad. After
        // that, fl_ad holds a single NativeAdView.
        tabs.getChildAt(1).performClick()
        idle(200)
        tabs.getChildAt(0).performClick()
        idle(200)
        val container = main.homeFragment.requireView().findViewById<FrameLayout>(R.id.fl_ad)
        assertEquals(1, container.childCount)
        val ad = container.getChildAt(0) as NativeAdView
        assertEquals("Stand-in ad", ad.findViewById<TextView>(R.id.ad_headline).text.toString())
        assertTrue(AdCache.homeAd!!.isReady)
    }

    @Test
    fun interstitialReportsToItsCallerWhenDismissed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AdCache.load("translate") {}
        idle(200)
        var result: Boolean? = null
        AdCache.show("translate", main) { result = it }
        idle(200)
        // Right after show, only AdActivity has started, so the callback has not fired yet.
        assertEquals(null, result)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        // Taking AdActivity through pause, stop and destroy is the dismissal. The caller then gets
        // true, and the translate cache is left empty.
        Robolectric.buildActivity(AdActivity::class.java, intent).setup().pause().stop().destroy()
        idle(200)
        assertEquals(true, result)
        assertTrue(AdCache.cacheLists["translate"]!!.isEmpty())
    }
}
