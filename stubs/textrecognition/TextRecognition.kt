// Stand-in for ML Kit's text recognition client (under the app-side package name
// "textrecognition"): it loads the bundled recognizer that the options name by class name
// (a subclass of ocr.vkp.RecognizerCreator), opens a session and runs the frame through it on a
// worker thread. The engine behind the session is the VisionKit pipeline stand-in, which hands the
// frame to Debian's Tesseract.
package textrecognition

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.mlkit.common.MlKitContext
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.x9_2
import java.util.concurrent.Executor
import tasks.TaskHandle
import text.RecognizedText
import vision.InputImage
import wrapper.WrappedObject

interface RecognizerOptions {
    fun isBundled(): Boolean
    fun getCreatorClass(): String
    fun getModuleId(): String
    fun getLabel(): String
    fun getExecutor(): Executor?
    fun getVersion(): Int
    fun priority(): Int
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: RecognizerOptions) = TextRecognizer(options)
}

class TextRecognizer internal constructor(private val options: RecognizerOptions) : AutoCloseable {
    private val session by lazy {
        check(options.isBundled()) { "Only bundled recognizers are available" }
        val creator = Class.forName(options.getCreatorClass()).getDeclaredConstructor().newInstance() as x9_2
        creator.zbb(WrappedObject(MlKitContext.applicationContext)).also { it.initialize() }
    }

    /** The text in the image, rotated upright first. */
    fun process(image: InputImage): TaskHandle<RecognizedText> = TaskHandle.call {
        // getExecutor() is ignored here: each call runs on a new thread, while ML Kit runs
        // detection on the executor set in the options.
        val frame = if (image.rotationDegrees == 0) image.bitmap else Bitmap.createBitmap(image.bitmap, 0, 0,
            image.bitmap.width, image.bitmap.height, Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }, true)
        synchronized(this) { RecognizedText(session.recognize(WrappedObject(frame)), null) }
    }

    override fun close() = synchronized(this) { session.close() }
}

/** The options of the bundled recognizer for one script (its creator is named after the script). */
abstract class BundledRecognizerOptions(private val script: String, private val version: Int, private val priority: Int) :
    RecognizerOptions {
    private val name = script.replaceFirstChar { it.uppercase() }
    override fun isBundled() = true
    override fun getCreatorClass() = "com.google.mlkit.vision.text.bundled.$script.internal.Bundled${name}TextRecognizerCreator"
    override fun getModuleId() = "com.google.mlkit.dynamite.text.$script"
    override fun getLabel() = "text-recognition-$script"
    override fun getVersion() = version
    override fun priority() = priority
}
