// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.preview

import android.graphics.Bitmap
import io.fotoapparat.parameter.Resolution

/**
 * One preview frame as the sensor delivers it (landscape). rotation: the clockwise rotation in degrees that
 * shows it upright on a portrait screen. Unlike the library (NV21 bytes), the stand-in's image is a Bitmap.
 */
class Frame(val size: Resolution, val image: Bitmap, val rotation: Int)
