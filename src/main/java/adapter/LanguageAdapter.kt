/*
 * Shows a list of MyLanguage rows, each with its display name and a state label, and passes row
 * taps and state-label taps to the LanguageListener set by setOnItemClickListener. The highlighted
 * row is selectedItem, or fromLanguage while nothing is selected. FilterHelper lets callers mark
 * the data as changed and then redraw it once on refresh.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.LanguageListener
import com.brabetia.language.R
import com.brabetia.language.data.entity.MyLanguage

/** The language rows of LangActivity: the name, the model's state, and the selection. */
class LanguageAdapter(var data: MutableList<MyLanguage>) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    var fromLanguage: MyLanguage? = null
    var selectedItem: MyLanguage? = null
    private var listener: LanguageListener? = null
    private val filterHelper = FilterHelper()

    /**
     * Another name for data. Assigning it swaps the list without notifying, so callers must redraw
     * afterwards, for example with FilterHelper's setDirty(true) and then refresh.
     */
    var items: MutableList<MyLanguage>
        get() = data
        set(value) {
            data = value
        }

    val recyclerAdapter: RecyclerView.Adapter<*> get() = this

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_lang_name)
        val state: TextView = view.findViewById(R.id.tv_lang_state)
    }

    /** Re-shows the source list once it is marked dirty; mode 1 shows it as it is, unfiltered. */
    inner class FilterHelper {
        val source: List<MyLanguage> get() = data
        private var dirty = false
        var mode = 0
            private set

        fun setDirty(dirty: Boolean) {
            this.dirty = dirty
        }

        fun setMode(mode: Int) {
            this.mode = mode
        }

        fun refresh() {
            // Only the first refresh after setDirty(true) redraws; later calls do nothing until
            // the helper is marked dirty again.
            if (dirty) {
                dirty = false
                notifyDataSetChanged()
            }
        }
    }

    fun getFilterHelper() = filterHelper

    fun setOnItemClickListener(listener: LanguageListener) {
        this.listener = listener
    }

    /**
     * Matches by code alone, since MyLanguage equality compares codes; gives -1 when the language
     * is absent.
     */
    fun positionOf(language: MyLanguage) = data.indexOf(language)

    fun updateItem(position: Int) {
        // Out-of-range positions, such as -1 from positionOf, are ignored.
        if (position in data.indices) notifyItemChanged(position)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val language = data[position]
        holder.name.text = language.displayName
        holder.name.isSelected = language == (selectedItem ?: fromLanguage)
        holder.state.setText(when (language.state) {
            MyLanguage.State.idle -> R.string.download
            MyLanguage.State.downloading -> R.string.downloading
            MyLanguage.State.downloaded -> R.string.downloaded
        })
        // Both listeners are set again on every bind, so a recycled holder acts on the language it
        // now shows.
        holder.itemView.setOnClickListener { listener?.onSelect(language) }
        holder.state.setOnClickListener { listener?.onDownload(language) }
    }
}
