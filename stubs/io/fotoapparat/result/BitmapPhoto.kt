// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.result

import android.graphics.Bitmap

/**
 * A picture as the sensor delivers it (landscape, never mirrored). rotationDegrees: the clockwise rotation
 * that makes it upright for a device held in portrait (the sensor orientation: 90 back, 270 front).
 */
class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
