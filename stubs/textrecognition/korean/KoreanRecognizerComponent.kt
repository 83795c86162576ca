// Stand-in for ML Kit's Korean-script recognizer options (see textrecognition.TextRecognition).
package textrecognition.korean

import java.util.concurrent.Executor
import textrecognition.RecognizerOptions

data class KoreanRecognizerComponent(private val executor: Executor?) : RecognizerOptions {
    override fun isBundled() = true
    override fun getCreatorClass() = "com.google.mlkit.vision.text.bundled.korean.internal.BundledKoreanTextRecognizerCreator"
    override fun getModuleId() = "com.google.mlkit.dynamite.text.korean"
    override fun getLabel() = "text-recognition-korean"
    override fun getExecutor() = executor
    override fun getVersion() = 24318
    override fun priority() = 5
}
