/*
 * Robolectric tests of photo translation from English to Spanish. A picture is picked with the
 * Camera tab's gallery button, and PhotoActivity loads it. Tapping translate should then lay one
 * TextView per text line over fl_display, or show a no-text dialog for a blank picture. Other
 * tests cover translating without a picture, a double tap on capture, and a back press from
 * PhotoActivity counting towards the mantle.
 */
package com.brabetia.language

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.language.data.DataCenter
import app.util2.AppSessionState
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.MainActivity
import com.brabetia.language.ui.PhotoActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class PhotoTranslationTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        ServerStub.start(18080)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Sets the current language to English and the pending one to Spanish, which the expected
        // overlay texts follow.
        DataCenter.currentLanguage.value = MyLanguage("en")
        DataCenter.pendingLanguage.value = MyLanguage("es")
    }


    /** Picks the picture from the gallery on the Camera tab; the host's picker answers with its Uri. */
    private fun pick(picture: File): PhotoActivity {
        main.cameraFragment.requireView().findViewById<View>(R.id.iv_from_img).performClick()
        // The first started-for-result is the picker. Answering it with RESULT_OK and the file Uri
        // makes MainActivity start PhotoActivity, which is read as the next started-for-result.
        val chooser = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val photo = shadowOf(main).nextStartedActivityForResult
        assertEquals(PhotoActivity::class.java.name, photo.intent.component!!.className)
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, photo.intent).setup().get()
        // Waits for the bitmap before tapping translate; tapping with no bitmap is the case
        // covered by translateWithoutAPictureShowsNoProgress.
        waitFor { activity.bitmap != null }
        activity.findViewById<View>(R.id.tv_translate).performClick()
        return activity
    }

    @Test
    fun pickedPictureGetsSpanishOverlaysOverItsLines() {
        val file = File(main.cacheDir, "two_lines.png")
        // Copies the test resource into the cache dir, because the picker answer must be a file
        // Uri.
        javaClass.getResourceAsStream("/two_lines.png")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        val photo = pick(file)
        val display = photo.findViewById<FrameLayout>(R.id.fl_display)
        waitFor { display.childCount == 2 }
        val overlays = (0 until 2).map { display.getChildAt(it) as TextView }
        assertEquals(listOf("Hola Mundo", "Buenos días"), overlays.map { it.text.toString() })
        val boxes = photo.results.map { it.rect!! }
        for ((overlay, box) in overlays.zip(boxes)) {
            val params = overlay.layoutParams as FrameLayout.LayoutParams
            // Each overlay's margins and size should equal its result box: left, top, width and
            // height in that order.
            assertEquals(listOf(box.left, box.top, box.width(), box.height()), listOf(params.leftMargin, params.topMargin, params.width, params.height))
        }
        // The first box must lie wholly above the second, so the overlays follow the picture's
        // lines from top to bottom.
        assertEquals(true, boxes[0].bottom <= boxes[1].top)
    }

    @Test
    fun blankPictureShowsNoTextDialog() {
        val file = File(main.cacheDir, "blank.png")
        // A 320 by 120 all-white bitmap, saved as PNG; PNG is lossless, so the quality of 100 does
        // not matter.
        val blank = Bitmap.createBitmap(320, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        file.outputStream().use { blank.compress(Bitmap.CompressFormat.PNG, 100, it) }
        pick(file)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The expected message includes its trailing space.
        assertEquals("No text can be translated. ", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun translateWithoutAPictureShowsNoProgress() {
        // Built with no intent, so it has no picture to translate.
        val photo = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        photo.findViewById<View>(R.id.tv_translate).performClick()
        assertEquals(View.GONE, photo.findViewById<View>(R.id.loadPb).visibility)
    }

    @Test
    fun captureIgnoresASecondTapAndBackCountsTowardsTheMantle() {
        // Grants CAMERA, then waits until the camera fragment has its imageCapture.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val tabs = main.findViewById<ViewGroup>(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)
        tabs.getChildAt(1).performClick()
        waitFor { main.cameraFragment.imageCapture != null }
        val capture = main.cameraFragment.requireView().findViewById<View>(R.id.camera_capture_button)
        capture.performClick()
        capture.performClick()
        // waitFor { true } runs one 50 ms looper slice and returns without sleeping.
        waitFor { true }
        val photo = shadowOf(main).nextStartedActivityForResult
        assertEquals(PhotoActivity::class.java.name, photo.intent.component!!.className)
        assertEquals(File(main.cacheDir, "trans_cache.jpg"), File(photo.intent.data!!.path!!))
        // Only one PhotoActivity start is expected, with trans_cache.jpg in the cache dir; the
        // second tap starts nothing.
        assertEquals(null, shadowOf(main).nextStartedActivityForResult)

        // With the count at 5, this back press should reveal the mantle.
        AppSessionState.sessionCount = 5
        val back = Robolectric.buildActivity(PhotoActivity::class.java, photo.intent).setup().get()
        back.onBackPressed()
        // A back press finishes with result code 1000. Forwarding that result to MainActivity
        // should make the mantle visible.
        assertEquals(1000, shadowOf(back).resultCode)
        shadowOf(main).receiveResult(photo.intent, shadowOf(back).resultCode, shadowOf(back).resultIntent)
        waitFor { true }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_mantle).visibility)
    }
}
