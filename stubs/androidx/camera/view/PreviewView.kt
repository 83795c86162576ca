// Stand-in for CameraX's preview view (see androidx.camera.core): a plain view where the preview stands.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val surfaceProvider = object : Preview.SurfaceProvider {}
}
