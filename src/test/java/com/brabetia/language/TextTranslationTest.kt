/*
 * Drives the home page and LangActivity with ServerStub running. One test picks Spanish as the
 * target, sees the label become SPANISH, and translates "Hello world" in the input box to "Hola
 * Mundo". The other downloads German from the full list and then removes it, watching its state
 * and the Download/Remove button text. Selected language codes are cleared before each test
 * because DataCenter is reached statically, so its list can outlast a test.
 */
package com.brabetia.language

import adapter.LanguageAdapter
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.language.data.DataCenter
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.LangActivity
import com.brabetia.language.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerStub

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    @Before
    fun start() {
        ServerStub.start(18080)
        DataCenter.selectedLanguageCodes.clear()
    }


    /** The row of a language in LangActivity's full list, scrolled into view. */
    private fun row(lang: LangActivity, code: String): View {
        val list = lang.findViewById<RecyclerView>(R.id.recy_all)
        // The adapter may be set after setup returns, so the test waits for it before asking it
        // for the position.
        waitFor { list.adapter != null }
        val position = (list.adapter as LanguageAdapter).positionOf(MyLanguage(code))
        // RecyclerView has view holders only for laid-out rows, so the row is scrolled to and its
        // holder awaited.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pickSpanishThenTranslateShowsApertiumsSpanish() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = main.homeFragment.requireView()
        page.findViewById<View>(R.id.tv_right).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val lang = Robolectric.buildActivity(LangActivity::class.java, intent).setup().get()
        row(lang, "es").performClick()
        // The click stages the choice in DataCenter.pendingLanguage; the home label is checked
        // only after backing out of LangActivity.
        assertEquals("es", DataCenter.pendingLanguage.value!!.code)
        lang.onBackPressed()
        assertEquals("SPANISH", page.findViewById<TextView>(R.id.tv_right).text.toString())

        page.findViewById<EditText>(R.id.edit_info).setText("Hello world")
        page.findViewById<View>(R.id.tv_translate).performClick()
        // Translation ends asynchronously by replacing the input box's own text, so the wait ends
        // when that text changes.
        waitFor { page.findViewById<EditText>(R.id.edit_info).text.toString() != "Hello world" }
        assertEquals("Hola Mundo", page.findViewById<EditText>(R.id.edit_info).text.toString())
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.loadPb).visibility)
    }

    @Test
    fun downloadThenRemoveMovesALanguageToDownloadedAndBack() {
        val lang = Robolectric.buildActivity(LangActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LangActivity::class.java).putExtra("language", "en").putExtra("type", 0)).setup().get()
        // german is the adapter's own item, so its state is watched directly, while each click
        // goes through the row view found again.
        val german = lang.adapterAll.data.first { it.code == "de" }
        assertEquals(MyLanguage.State.idle, german.state)
        row(lang, "de").findViewById<View>(R.id.tv_lang_state).performClick()
        waitFor { german.state == MyLanguage.State.downloaded }
        assertEquals("Remove", row(lang, "de").findViewById<TextView>(R.id.tv_lang_state).text.toString())
        row(lang, "de").findViewById<View>(R.id.tv_lang_state).performClick()
        waitFor { german.state == MyLanguage.State.idle }
        assertEquals("Download", row(lang, "de").findViewById<TextView>(R.id.tv_lang_state).text.toString())
    }
}
