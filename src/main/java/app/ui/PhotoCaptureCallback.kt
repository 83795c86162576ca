/*
 * Handles the CameraX save result for one photo file. A failure is shown as a toast on the UI
 * thread, because the callback runs on the capture executor. On success the file's Uri is sent to
 * PhotoActivity, which the fragment starts with request code 1000.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.ext.toast
import com.brabetia.language.ui.PhotoActivity
import java.io.File

class PhotoCaptureCallback(
    val photoFile: File,
    val fragment: CameraFragment
) :
    ImageCapture.OnImageSavedCallback {

    override fun onError(exc: ImageCaptureException) {
        fragment.requireActivity().runOnUiThread { fragment.toast("Photo capture failed: ${exc.message}") }
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val savedUri = Uri.fromFile(photoFile)
        val msg = "photo---capture----succeeded-${savedUri}"

        val intent = Intent(fragment.requireContext(), PhotoActivity::class.java)
        intent.data = savedUri
        fragment.startActivityForResult(intent, 1000)

    }


}
