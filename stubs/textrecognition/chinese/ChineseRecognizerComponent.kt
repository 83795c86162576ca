// Stand-in for ML Kit's Chinese-script recognizer options (see textrecognition.TextRecognition).
package textrecognition.chinese

import java.util.concurrent.Executor
import textrecognition.RecognizerOptions

data class ChineseRecognizerComponent(private val executor: Executor?) : RecognizerOptions {
    override fun isBundled() = true
    override fun getCreatorClass() = "com.google.mlkit.vision.text.bundled.chinese.internal.BundledChineseTextRecognizerCreator"
    override fun getModuleId() = "com.google.mlkit.dynamite.text.chinese"
    override fun getLabel() = "text-recognition-chinese"
    override fun getExecutor() = executor
    override fun getVersion() = 24318
    override fun priority() = 2
}
