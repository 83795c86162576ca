// Stand-in for ML Kit's Chinese-script recognizer options (see textrecognition.TextRecognition).
package textrecognition.chinese

import java.util.concurrent.Executor
import textrecognition.BundledRecognizerOptions

data class ChineseRecognizerComponent(private val executor: Executor?) : BundledRecognizerOptions("chinese", 24318, 2) {
    override fun getExecutor() = executor
}
