/*
 * Filters the language list on every text change. It keeps the view model's languages whose
 * display name contains the typed text, hands that list to the adapter and redraws the whole list.
 * Empty text restores the full list.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.util2.LogUtil
import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.LangActivity

class SearchTextWatcher(private val activity: LangActivity) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        LogUtil.log("SEARCH----onTextChanged----$sequence")
        val allAdapter = activity.adapterAll
        val key = sequence.toString()
        var result: MutableList<MyLanguage> = activity.viewModel.allLanguages
        val temp = ArrayList<MyLanguage>()
        if (key.isNotEmpty()) {
            for (language in result) {
                // indexOf is case-sensitive, so "eng" does not match "English".
                if (language.displayName.indexOf(key) != -1) {
                    temp.add(language)
                }
            }
            result = temp
        }
        // With an empty key the adapter holds allLanguages itself rather than a copy.
        allAdapter.items = result
        activity.adapterAll.recyclerAdapter.notifyDataSetChanged()
    }
}
