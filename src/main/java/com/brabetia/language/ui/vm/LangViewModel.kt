/*
 * Builds the list of translation languages and downloads or deletes their models through
 * RemoteModelManager. downloadModel records the code in downloadingModels and saves that set as
 * JSON under "download_model" before starting the download. buildLanguageList fills allLanguages
 * once from TranslateLanguage.getAllLanguages, then on every call marks the selected and
 * downloaded items and reorders them. recentLanguages is only created empty here.
 */
package com.brabetia.language.ui.vm

import app.language.data.DataCenter
import app.ui.vm.DownloadFailureHandler
import app.ui.vm.DownloadSuccessListener
import app.util2.Prefs
import com.brabetia.language.base.BaseViewModel
import com.brabetia.language.data.entity.MyLanguage
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.gson.Gson
import modeldownload.DownloadConditions
import modeldownload.RemoteModelManager

class LangViewModel : BaseViewModel() {
    /**
     * Created lazily as an empty list and filled by the first buildLanguageList call; later calls
     * reuse the same items.
     */
    val allLanguages: MutableList<MyLanguage> by lazy(LanguageListFactory)
    val recentLanguages: MutableList<MyLanguage> by lazy(RecentLanguageListFactory)
    var downloadedCodes: MutableSet<String> = DataCenter.selectedLanguageCodes
    var downloadingModels: MutableSet<String> = DataCenter.smartLanguageCodes
    val modelManager: RemoteModelManager

    init {
        modelManager = RemoteModelManager.getInstance()
    }

    fun downloadModel(language: MyLanguage, callback: () -> Unit) {
        // The !! throws if the code is not a supported tag, before anything is recorded.
        val tag: String = TranslateLanguage.fromLanguageTag(language.code)!!
        val model = TranslateRemoteModel(tag)
        downloadingModels.add(language.code)
        // The set is saved before the download starts, so the saved JSON array includes models
        // still in progress.
        Prefs.put("download_model", Gson().toJson(downloadingModels))
        val onSuccessListener: DownloadSuccessListener =
            DownloadSuccessListener(this, language, callback, 1)
        // This method never removes the code from downloadingModels. Success goes to
        // DownloadSuccessListener and failure goes to the shared handler.
        modelManager.download(model, DownloadConditions(false, true))
            .addOnSuccessListener(onSuccessListener)
            .addOnFailureListener(DownloadFailureHandler.handler)
    }

    /** Deletes the language's model; the language is idle again and callback runs. */
    fun removeModel(language: MyLanguage, callback: () -> Unit) {
        // Only success is handled; on failure the code stays in downloadedCodes and the callback
        // never runs.
        modelManager.deleteDownloadedModel(TranslateRemoteModel(language.code)).addOnSuccessListener {
            downloadedCodes.remove(language.code)
            language.state = MyLanguage.State.idle
            callback()
        }
    }

    fun buildLanguageList(language: MyLanguage?): MutableList<MyLanguage> {
        if (allLanguages.isEmpty()) {
            for (code: String in TranslateLanguage.getAllLanguages()) {
                allLanguages.add(MyLanguage(code))
            }
        }
        for (item: MyLanguage in allLanguages) {
            // Items equal to language are marked selected and all others cleared, so a null
            // language deselects every item.
            item.setSelected(language == item)
            // A matching code sets the state to downloaded; items with no match keep the state
            // they already had.
            for (downloadedCode: String in downloadedCodes) {
                if (item.code == downloadedCode) {
                    item.state = MyLanguage.State.downloaded
                }
            }
        }
        // Both sorts are stable, so the second pass puts selected items first while the downloaded
        // order holds among the rest. For example, [A idle, B downloaded, C selected] becomes [B,
        // A, C] and then [C, B, A].
        if (allLanguages.size > 1) {
            allLanguages.sortWith(DownloadedFirstComparator())
        }
        if (allLanguages.size > 1) {
            allLanguages.sortWith(SelectedFirstComparator())
        }
        return allLanguages
    }

    /**
     * Supplies a fresh empty list to the lazy delegate.
     */
    private object RecentLanguageListFactory : () -> MutableList<MyLanguage> {
        override operator fun invoke(): MutableList<MyLanguage> {
            return ArrayList()
        }
    }

    private object LanguageListFactory : () -> MutableList<MyLanguage> {
        override operator fun invoke(): MutableList<MyLanguage> {
            return ArrayList()
        }
    }

    private class SelectedFirstComparator :
        Comparator<MyLanguage> {
        public override fun compare(a: MyLanguage, b: MyLanguage): Int {
            // The arguments are swapped, so true sorts ahead of false.
            return compareValues(b.isSelected, a.isSelected)
        }
    }

    private class DownloadedFirstComparator :
        Comparator<MyLanguage> {
        public override fun compare(a: MyLanguage, b: MyLanguage): Int {
            return compareValues(
                b.state == MyLanguage.State.downloaded,
                a.state == MyLanguage.State.downloaded
            )
        }
    }
}
