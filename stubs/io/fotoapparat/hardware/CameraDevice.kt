// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.hardware

import android.graphics.Bitmap
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.Resolution

/**
 * One camera of the stand-in device. Its frames are landscape, as a phone sensor delivers them: filled with
 * the lens' colour (BACK_COLOR or FRONT_COLOR), with the top-left quadrant (as delivered) in MARK_COLOR.
 * sensorOrientation is the clockwise rotation that shows a frame upright on a portrait screen.
 * Zoom crops around the centre, which this pattern does not change, so frames ignore it.
 */
class CameraDevice private constructor(
    val lensPosition: LensPosition,
    val sensorOrientation: Int,
    val color: Int,
    val pictureResolutions: List<Resolution>,
    val previewResolutions: List<Resolution>
) {
    val flashModes: List<Flash> = listOf(Flash.Off, Flash.Torch)

    /**
     * A new frame of the given size in this camera's pattern.
     */
    fun frame(size: Resolution): Bitmap {
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val markWidth = size.width / 2
        val row = IntArray(markWidth) { MARK_COLOR }
        for (y in 0 until size.height / 2) bitmap.setPixels(row, 0, markWidth, 0, y, markWidth, 1)
        return bitmap
    }

    companion object {
        /** rgb(200, 40, 40): the top-left quadrant of every frame */
        const val MARK_COLOR = 0xFFC82828.toInt()
        /** rgb(40, 80, 160): the rest of a back-camera frame */
        const val BACK_COLOR = 0xFF2850A0.toInt()
        /** rgb(40, 160, 80): the rest of a front-camera frame */
        const val FRONT_COLOR = 0xFF28A050.toInt()

        val BACK = CameraDevice(
            LensPosition.Back, 90, BACK_COLOR,
            listOf(Resolution(4032, 3024), Resolution(3264, 2448), Resolution(1920, 1440), Resolution(1280, 960), Resolution(640, 480)),
            listOf(Resolution(1280, 960), Resolution(640, 480))
        )
        val FRONT = CameraDevice(
            LensPosition.Front, 270, FRONT_COLOR,
            listOf(Resolution(2592, 1944), Resolution(1920, 1440), Resolution(1280, 960), Resolution(640, 480)),
            listOf(Resolution(1280, 960), Resolution(640, 480))
        )
        val all: List<CameraDevice> = listOf(BACK, FRONT)
    }
}
