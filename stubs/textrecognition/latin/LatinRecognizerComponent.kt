// Stand-in for ML Kit's Latin-script recognizer options (see textrecognition.TextRecognition).
package textrecognition.latin

import java.util.concurrent.Executor
import textrecognition.RecognizerOptions

data class LatinRecognizerComponent(private val executor: Executor?) : RecognizerOptions {
    override fun isBundled() = true
    override fun getCreatorClass() = "com.google.mlkit.vision.text.bundled.latin.internal.BundledLatinTextRecognizerCreator"
    override fun getModuleId() = "com.google.mlkit.dynamite.text.latin"
    override fun getLabel() = "text-recognition-latin"
    override fun getExecutor() = executor
    override fun getVersion() = 15
    override fun priority() = 1

    companion object {
        @JvmField
        val DEFAULT = LatinRecognizerComponent(null)
    }
}
