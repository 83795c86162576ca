// Stand-in for ML Kit's Korean-script recognizer options (see textrecognition.TextRecognition).
package textrecognition.korean

import java.util.concurrent.Executor
import textrecognition.BundledRecognizerOptions

data class KoreanRecognizerComponent(private val executor: Executor?) : BundledRecognizerOptions("korean", 24318, 5) {
    override fun getExecutor() = executor
}
