/*
 * Marks as downloaded every language whose code appears in the model's downloaded codes, then runs
 * the supplied block once, after all marking ends.
 */
package app.ui.vm

import com.brabetia.language.data.entity.MyLanguage
import com.brabetia.language.ui.vm.LangViewModel

class MarkDownloadedLanguages(private val model: LangViewModel, private val block: ()->Unit) : ()->Unit {


    override fun invoke() {
        for (code in model.downloadedCodes) {
            for (language in model.allLanguages) {
                if (code == language.code) language.state =
                    MyLanguage.State.downloaded
            }
        }
        block()
    }
}
