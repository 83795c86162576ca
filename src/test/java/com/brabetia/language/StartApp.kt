package com.brabetia.language

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brabetia.language.ui.LaunchActivity
import com.google.android.gms.ads.AdActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerStub

/**
 * Starts the app as its host would: MyApp, then the launcher activity; the main looper runs until
 * the launch screen hands over, the open ad is closed as a user would, and the screen then shown is
 * printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        ServerStub.start(18080)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        var shown: Activity = launch
        while (true) {
            // Each pass moves the main looper's clock on by one second, so delayed handovers fire.
            // There is no pass limit: the test waits until some activity is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Only the screen now shown is asked, so an intent from an earlier screen is not
            // picked up.
            val intent = shadowOf(shown).nextStartedActivity ?: continue
            // Robolectric only records the start. Building the activity from the intent is what
            // runs it.
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            // An ad screen is taken down through its lifecycle, as a user closing it would do, and
            // the loop keeps waiting on the same shown screen.
            if (controller.get() is AdActivity) controller.pause().stop().destroy() else {
                shown = controller.get()
                break
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Screen: ${shown::class.java.name}")
        texts(shown.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view and its whole subtree are skipped, so only visible text is printed.
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
