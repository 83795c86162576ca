/*
 * Lets the user pick a language from a recent list and a full list, and shows the current and
 * pending languages from DataCenter in two labels. The caller passes a language code and a type
 * through start(). initViews turns them into fields and builds both adapters, so it must run
 * before initData and afterSetup, which use the lateinit adapters. The full list gets its adapter
 * only inside afterSetup's closure, which rebuilds the data from the view model each time it runs.
 * afterSetup also resumes model downloads whose codes were saved in preferences.
 */
package com.brabetia.language.ui

import adapter.LanguageAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewModelActivity
import app.ui.callbacks.LanguageClickListener
import app.ui.callbacks.LanguageLabelObserver
import app.ui.callbacks.SearchTextWatcher
import com.brabetia.language.R
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.vm.LangViewModel
import com.google.gson.JsonParser
import app.language.data.DataCenter
import util2.LogUtil
import app.util2.Prefs
import app.ui.vm.MarkDownloadedLanguages

class LangActivity : ViewModelActivity<LangViewModel>(), View.OnClickListener {
     /**
      * Mode passed by start(); an absent extra gives DEFAULT_TYPE.
      */
     var type = 0
     var currentLanguage: MyLanguage? = null
     lateinit var adapterRecently: LanguageAdapter
     lateinit var adapterAll: LanguageAdapter

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun start(context: Context, language: MyLanguage, type: Int) {
            val intent = Intent(context, LangActivity::class.java)
            intent.putExtra("language", language.code)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_lang

    override fun getViewModelClass(): Class<LangViewModel> {
        return LangViewModel::class.java
    }

    override fun initPreLayout() {
    }

    override fun initViews() {
        // Without a language extra the screen falls back to the code "en".
        val code = intent.getStringExtra("language") ?: "en"
        currentLanguage = MyLanguage(code)
        type = intent.getIntExtra("type", DEFAULT_TYPE)
        LogUtil.log("Language---type=$type---currentLang=${currentLanguage?.code}")

        val fromCode = currentLanguage
        val availableLanguages = viewModel.buildLanguageList(fromCode)

        adapterAll = LanguageAdapter(availableLanguages)

        // The recent list lives in the view model, so clearing it first keeps entries from
        // doubling when this runs again against the same view model.
        viewModel.recentLanguages.clear()
        viewModel.recentLanguages.addAll(DataCenter.recentLanguages)

        adapterRecently = LanguageAdapter(viewModel.recentLanguages)

        // Both adapters get the same source language that the full list was built from.
        adapterAll.fromLanguage = fromCode
        adapterRecently.fromLanguage = fromCode
    }

    override fun initData() {
        findViewById<ImageView>(R.id.toolbar_left_image_back).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_subtitle).setOnClickListener(this)
        findViewById<Toolbar>(R.id.toolbar).apply {
            findViewById<ImageView>(R.id.toolbar_left_image_back).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbar_subtitle).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.select_language)
        }

        findViewById<TextView>(R.id.tv_left).text = DataCenter.currentLanguage.value?.displayName
        findViewById<TextView>(R.id.tv_right).text = DataCenter.pendingLanguage.value?.displayName
        // The labels are set once above, and these observers then keep them current.
        DataCenter.currentLanguage.observe(this, LanguageLabelObserver(this, 0))
        DataCenter.pendingLanguage.observe(this, LanguageLabelObserver(this, 1))

        findViewById<RecyclerView>(R.id.recy_recently).apply {
            layoutManager = LinearLayoutManager(this@LangActivity, RecyclerView.VERTICAL, false)
            adapter = adapterRecently
        }
        // No adapter is attached here; the full list stays empty until the closure in afterSetup
        // sets it.
        findViewById<RecyclerView>(R.id.recy_all).apply {
            layoutManager = LinearLayoutManager(this@LangActivity, RecyclerView.VERTICAL, false)
        }

        adapterAll.setOnItemClickListener(LanguageClickListener(this))

        findViewById<EditText>(R.id.et_search).addTextChangedListener(
            SearchTextWatcher(this)
        )
    }

    override fun afterSetup() {
        // Rebuilds the full list from the current language and attaches the adapter, replacing any
        // earlier data.
        val loadDisplyAll :(()->Unit) ={
            adapterAll.data = viewModel.buildLanguageList(currentLanguage)
            findViewById<RecyclerView>(R.id.recy_all).adapter = adapterAll
        }

        DataCenter.addAvailableLangsListener(MarkDownloadedLanguages(viewModel,loadDisplyAll))

        // Redraws every row of the full list so download state changes show.
        val onModelDownloadComplete:()->Unit = {
            adapterAll.notifyDataSetChanged()
        }

        // Resume model downloads saved as a JSON array of language codes
        val json = Prefs.get("download_model", "")
        LogUtil.log("model---download---continueDownload-json=$json")
        // An empty or missing value means there is nothing to resume.
        if (!json.isNullOrEmpty()) {
            // For a value such as ["fr","de"], each code is recorded as downloading and matched
            // against allLanguages; malformed JSON or non-string items throw here.
            for (model in JsonParser.parseString(json).asJsonArray) {
                LogUtil.log("model---download---continueDownload-it=${model.asString}")
                viewModel.downloadingModels.add(model.asString)
                for (lang in viewModel.allLanguages) {
                    if (lang.code == model.asString) {
                        // The state is set before downloadModel so the row already shows as
                        // downloading while it runs.
                        lang.state = MyLanguage.State.downloading
                        viewModel.downloadModel(lang, onModelDownloadComplete)
                    }
                }
            }
            // Called once after the loop so rows just marked as downloading are redrawn at once.
            onModelDownloadComplete()
        }
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onClick(v: View) {

        // Views are compared by identity with the ones looked up by id, so either toolbar control
        // closes the screen.
        if (v === findViewById<ImageView>(R.id.toolbar_left_image_back)
            || v === findViewById<TextView>(R.id.toolbar_subtitle)
        ) {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
