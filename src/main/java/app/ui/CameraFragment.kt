/*
 * Shows a live back-camera preview, saves captured photos to files, and keeps two language labels
 * in sync with DataCenter. refreshData either starts the camera or asks for the camera permission,
 * and the permission result starts it once granted. startCamera binds the preview and capture use
 * cases to this fragment and stores the capture use case in imageCapture, which takePhoto needs.
 * PhotoCaptureCallback opens the saved photo on another screen, and the result handlers may then
 * reset AppSessionState.sessionCount and call the host's showMantle. The swap button exchanges the
 * two languages, and the other controls get ActionClickListener instances with distinct indices.
 */
package app.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.ext.toast
import app.language.data.DataCenter
import app.util2.AppSessionState
import callback.VpnCallback
import com.brabetia.language.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraFragment : BaseFragment() {


    /**
     * Created in initView and shut down in onDestroy; because it is lateinit, initView must have
     * run before onDestroy or the shutdown throws.
     */
    private lateinit var cameraExecutor: ExecutorService
    @JvmField
    var lastClickTime: Long = 0
    /**
     * Null until startCamera builds the capture use case, and replaced on each startCamera call;
     * takePhoto does nothing while it is null.
     */
    @JvmField
    var imageCapture: ImageCapture? = null
    @JvmField
    var listener: VpnCallback? = null
    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; each result goes to a new ActivityResultHandler for this
     * fragment.
     */
    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(this).onActivityResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement VpnCallback the cast throws, the exception is swallowed
        // and listener stays null, so later showMantle calls are skipped.
        try {
            listener = context as VpnCallback
        } catch (_: Exception) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }


    override fun getContentViewId(): Int {
        return R.layout.fragment_camera
    }

    override fun preInitView() {
    }

    /**
     * Applies the same resultCode, "back" and session checks as onActivityResult to results
     * delivered through this launcher.
     */
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1000 && result?.data?.getBooleanExtra(
                    "back", false
                ) == true
            ) {
                val bol = AppSessionState.sessionCount >= 5 && DataCenter.getConnectionStatus() != 1
                if (bol) {
                    AppSessionState.sessionCount = 0
                }
                if (bol) {
                    listener?.showMantle()
                }
            }
        }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1000 && data?.getBooleanExtra("back", false) == true) {
            // Example: sessionCount 5 with connection status 0 resets the count to 0 and calls
            // showMantle; a count of 4 or a status of 1 leaves both unchanged.
            val bol = AppSessionState.sessionCount >= 5 && DataCenter.getConnectionStatus() != 1
            if (bol) {
                AppSessionState.sessionCount = 0
            }
            if (bol) {
                listener?.showMantle()
            }
        }
    }

    override fun initView(view: View) {
        val currentLanguage = DataCenter.currentLanguage
        // Labels take the current values right away; the observers below keep them updated and
        // stop with the view's lifecycle.
        requireView().findViewById<TextView>(R.id.tv_left).text = currentLanguage.value?.displayName
        requireView().findViewById<TextView>(R.id.tv_right).text = DataCenter.pendingLanguage.value?.displayName
        currentLanguage.observe(viewLifecycleOwner) {
            // Handle language change
            requireView().findViewById<TextView>(R.id.tv_left).text = it?.displayName
        }
        val pendingLanguage = DataCenter.pendingLanguage
        pendingLanguage.observe(viewLifecycleOwner) {
            // Handle language change
            requireView().findViewById<TextView>(R.id.tv_right).text = it?.displayName
        }


        val outputDirectory = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, getString(R.string.app_name)).apply { mkdirs() }
        }.let { if (it != null && it.exists()) it else requireActivity().filesDir }

        // One worker thread, which must be shut down; onDestroy does this.
        cameraExecutor = Executors.newSingleThreadExecutor()

        requireView().findViewById<ImageView>(R.id.camera_capture_button).setOnClickListener(ActionClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.iv_from_img).setOnClickListener(ActionClickListener(this, 1))
        requireView().findViewById<TextView>(R.id.tv_left).setOnClickListener(ActionClickListener(this, 2))
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener(ActionClickListener(this, 3))
        requireView().findViewById<ImageView>(R.id.iv_change).setOnClickListener {
            // Swap the source and target languages
            val currentLang = DataCenter.currentLanguage.value
            val pendingLang = DataCenter.pendingLanguage.value

            // Both values are read before either is written, so the second assignment does not
            // copy the value just set; the observers then refresh both labels.
            DataCenter.currentLanguage.value = pendingLang
            DataCenter.pendingLanguage.value = currentLang
        }
        requireView().findViewById<LinearLayout>(R.id.ll_top).setOnClickListener(ActionClickListener(this, 4))
    }

    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The provider arrives asynchronously; the listener runs on the main executor, so views
        // can be read and use cases bound on the main thread.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val previewView = requireView().findViewById<PreviewView>(R.id.viewFinder)

            // Preview
            val preview = Preview.Builder().build()
                .also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }


            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            imageCapture = ImageCapture.Builder().build()

            try {
                // Unbinding first keeps use cases from an earlier startCamera call, which can run
                // on each refreshData, from staying bound.
                cameraProvider.unbindAll()


                // Binding to this fragment opens and closes the camera with its lifecycle; a bind
                // failure becomes a toast.
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )

            } catch (exc: Exception) {
                toast("Camera failed: ${exc.message}")
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }



    private fun takePhoto(cameraExecutor: Executor) {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Uses an app-named folder in the first external media directory, falling back to the
        // internal files directory when there is none or the folder could not be created.
        val outputDirectory = requireActivity().externalMediaDirs.firstOrNull()?.let {
            File(it, getString(R.string.app_name)).apply { mkdirs() }
        }.let { if (it != null && it.exists()) it else requireActivity().filesDir }
        // Create output file to hold the image
        val photoFile = File(
            outputDirectory,
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US) .format(System.currentTimeMillis()) + ".jpg"
    )

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            cameraExecutor,
            PhotoCaptureCallback(photoFile, this)
        )
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 10 matches refreshData's request; the grant is rechecked through
        // allPermissionsGranted rather than grantResults, and startCamera is posted to the preview
        // view's message queue.
        if (requestCode == 10) {
            if (allPermissionsGranted()) {
                requireView().findViewById<PreviewView>(R.id.viewFinder).post { startCamera() }
            } else {
                Toast.makeText(
                    requireContext(), "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        /**
         * Only the camera permission is needed; the check and the request both use this array.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    override fun refreshData() {
        // Starts the camera when it is already allowed; otherwise it asks and leaves the start to
        // onRequestPermissionsResult.
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            requestPermissions(REQUIRED_PERMISSIONS, 10)
        }
    }

    /**
     * True only when every listed permission is granted.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }




}
