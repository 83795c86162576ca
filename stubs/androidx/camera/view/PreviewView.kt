// Stand-in for CameraX's preview view (see androidx.camera.core): shows the last frame it got.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    val surfaceProvider = Preview.SurfaceProvider { post { setImageBitmap(it) } }
}
