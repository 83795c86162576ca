package app.ui.vm

import tasks.FailureListener
import tasks.SuccessListener

/** Hands a translation (kind 0) or its failure's message (kind 1) to block. */
class TranslateCallbackBridge(private val block: (String) -> Unit, private val kind: Int) :
    SuccessListener<Any?>, FailureListener {
    override fun onSuccess(result: Any?) {
        // Each bridge answers one side only: kind 0 answers success and kind 1 answers failure. A
        // null result is passed on as "null".
        if (kind == 0) block(result.toString())
    }

    override fun onFailure(e: Exception) {
        if (kind == 1) block(e.message ?: e.toString())
    }
}
