// Stand-in for ML Kit's Latin-script recognizer options (see textrecognition.TextRecognition).
package textrecognition.latin

import java.util.concurrent.Executor
import textrecognition.BundledRecognizerOptions

data class LatinRecognizerComponent(private val executor: Executor?) : BundledRecognizerOptions("latin", 15, 1) {
    override fun getExecutor() = executor

    companion object {
        @JvmField
        val DEFAULT = LatinRecognizerComponent(null)
    }
}
