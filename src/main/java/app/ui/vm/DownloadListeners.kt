package app.ui.vm

import app.util2.LogUtil
import app.util2.Prefs
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.vm.LangViewModel
import com.google.gson.Gson
import tasks.FailureListener
import tasks.SuccessListener

/**
 * A finished model download: the language counts as downloaded, leaves the saved list of running
 * downloads, and the callback runs.
 */
class DownloadSuccessListener(
    private val model: LangViewModel,
    private val language: MyLanguage,
    private val callback: () -> Unit,
    private val kind: Int
) : SuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        model.downloadedCodes.add(language.code)
        model.downloadingModels.remove(language.code)
        // The list is saved after the removal, so the copy under download_model no longer holds
        // this code.
        Prefs.put("download_model", Gson().toJson(model.downloadingModels))
        callback()
    }
}

object DownloadFailureHandler {
    /**
     * A failed download is only logged. The language's state is not changed here.
     */
    val handler = FailureListener { LogUtil.log("model---download---fail---${it.message}") }
}
