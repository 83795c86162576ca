/*
 * Handles taps in LangActivity's language list. Selecting a language makes it current, starts a
 * model download if the language is idle, rebuilds the adapter's list and redraws it, hides the
 * keyboard, and stores the choice in DataCenter as source or target. A download tap either starts
 * a download or removes the model. In both paths the MyLanguage state is set before the view
 * model's asynchronous call, and the row is redrawn by position when the callback returns.
 */
package app.ui.callbacks

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.language.data.DataCenter
import app.ui.adapter.LanguageListener
import com.brabetia.language.R
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.LangActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageClickListener(private val activity: LangActivity) : LanguageListener {

    override fun onSelect(language: MyLanguage) {
        // Reselecting the current language does nothing, so no download, list rebuild or swap runs
        // for it.
        if (language != activity.currentLanguage) {
            activity.currentLanguage = language
            activity.findViewById<EditText>(R.id.et_search).setText("")

            val allAdapter = activity.adapterAll
            allAdapter.selectedItem = activity.currentLanguage

            val lang = activity.currentLanguage
            // Only an idle language starts a download. Setting downloading first means a later
            // selection of the same object sees a non-idle state and starts no second download.
            if (lang != null && lang.state == MyLanguage.State.idle) {
                lang.state = MyLanguage.State.downloading
                activity.viewModel.downloadModel(lang) {
                    lang!!.state = MyLanguage.State.downloaded
                    // The redraw goes to the main dispatcher in the activity's lifecycle scope, so
                    // it runs on the UI thread and is cancelled with the activity.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        // The position is looked up when the download completes, not when it
                        // starts, because the list is rebuilt below and the index can change.
                        val index = allAdapter.positionOf(language)
                        allAdapter.updateItem(index)
                    }
                }
            }

            val newData = activity.viewModel.buildLanguageList(activity.currentLanguage)
            val currentData = allAdapter.items

            // The adapter's own list is cleared and refilled so it keeps its identity. If the view
            // model returned that same list, it is copied first, because clearing it would also
            // empty the source before addAll reads it.
            if (newData !== currentData) {
                currentData.clear()
                if (!newData.isNullOrEmpty()) {
                    currentData.addAll(newData)
                }
            } else {
                if (!newData.isNullOrEmpty()) {
                    val newList = ArrayList(newData)
                    currentData.clear()
                    currentData.addAll(newList)
                } else {
                    currentData.clear()
                }
            }

            var filterHelper = allAdapter.getFilterHelper()
            if (filterHelper != null && filterHelper.source != null) {
                filterHelper.refresh()
                filterHelper.setDirty(true)
                filterHelper.refresh()
                filterHelper.setMode(1)
            }
            allAdapter.recyclerAdapter!!.notifyDataSetChanged()
            filterHelper = allAdapter.getFilterHelper()
            // Throws when the adapter has no filter helper at this point, before the keyboard is
            // hidden or DataCenter is updated.
            if (filterHelper == null) throw NullPointerException()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.findViewById<EditText>(R.id.et_search).windowToken, 0)

            // type 0 picks the source language, any other value the target language
            if (activity.type == 0) {
                // Picking the current target as source swaps the two. With source EN and target
                // FR, picking FR as source gives source FR and target EN.
                if (language == DataCenter.pendingLanguage.value) {
                    // switch
                    DataCenter.pendingLanguage.value = DataCenter.currentLanguage.value
                }
                DataCenter.currentLanguage.value = language
            } else {
                // This is the mirror swap for the target side. With source EN and target FR,
                // picking EN as target gives source FR and target EN.
                if (language == DataCenter.currentLanguage.value) {
                    // switch
                    DataCenter.currentLanguage.value = DataCenter.pendingLanguage.value
                }
                DataCenter.pendingLanguage.value = language
            }
        }
    }

    /**
     * For an idle language, marks it downloading and redraws its row at once, then marks it
     * downloaded when the model arrives. For a downloading or downloaded language, asks the view
     * model to remove the model and redraws afterwards. Unlike onSelect, these callbacks redraw
     * without switching to the main dispatcher.
     */
    override fun onDownload(language: MyLanguage) {
        val state = language.state

        when (state) {
            MyLanguage.State.idle -> {
                language.state = MyLanguage.State.downloading
                activity.adapterAll.updateItem(activity.adapterAll.positionOf(language))

                activity.viewModel.downloadModel(language) {
                    language.state = MyLanguage.State.downloaded
                    // update item.
                    activity.adapterAll.updateItem(activity.adapterAll.positionOf(language))
                }
            }
            MyLanguage.State.downloaded, MyLanguage.State.downloading -> {
                // delete the downloaded model
                activity.viewModel.removeModel(language) {
                    // update item.
                    activity.adapterAll.updateItem(activity.adapterAll.positionOf(language))
                }
            }
            else -> {}
        }
    }
}
