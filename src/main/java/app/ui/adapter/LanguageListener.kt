package app.ui.adapter

import com.brabetia.language.data.entity.MyLanguage

/** A tap on a language row (onSelect) or on its download button (onDownload). */
interface LanguageListener {
    /**
     * A tap on the whole row selects the language, while a tap on the state label asks for a
     * download.
     */
    fun onSelect(language: MyLanguage)
    fun onDownload(language: MyLanguage)
}
