// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import io.fotoapparat.Fotoapparat

/**
 * The view the camera renders its preview into. camera: the Fotoapparat bound to this view, if any.
 * While the camera runs it shows the current preview frame upright (mirrored for the front camera).
 */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var camera: Fotoapparat? = null
        internal set

    private val previewImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        setBackgroundColor(Color.BLACK)
        addView(previewImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun showPreview(bitmap: Bitmap?) {
        previewImage.setImageBitmap(bitmap)
    }
}
