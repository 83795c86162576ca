// Stand-in for CameraX, which no registry here serves (the camera is a device): a plain camera
// whose capture saves a frame, a blank white picture, to the requested file as a JPEG.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.util.concurrent.Executor

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

abstract class UseCase {
    var bound = false
        internal set
}

class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    fun setSurfaceProvider(provider: SurfaceProvider?) {}

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)

class ImageCapture private constructor() : UseCase() {
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(output: OutputFileResults)
        fun onError(exc: ImageCaptureException)
    }

    /** Saves a frame to the options' file, then reports on the executor. */
    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        // Unlike CameraX, which fails a capture by an unbound use case, this stub saves whether
        // bound or not.
        val result = try {
            val frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            options.file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            null
        } catch (e: Exception) {
            ImageCaptureException("Cannot save capture result to specified location", e)
        }
        executor.execute {
            if (result == null) callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            else callback.onError(result)
        }
    }

    class Builder {
        fun build() = ImageCapture()
    }
}
