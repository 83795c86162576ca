// Stand-in for ML Kit's InputImage (under the app-side package name "vision"): a frame to recognise.
package vision

import android.graphics.Bitmap

class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        /**
         * Any rotation is taken here; ML Kit accepts only 0, 90, 180 or 270.
         */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
