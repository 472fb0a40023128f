// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.parameter

/**
 * A picture or preview size in pixels, as the sensor delivers it (landscape: width > height).
 */
data class Resolution(val width: Int, val height: Int) {
    val area: Int
        get() = width * height
}
