// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.parameter

/**
 * Flash modes of the stand-in device: off, or the torch (the light stays on).
 */
sealed class Flash {
    object Off : Flash() {
        override fun toString() = "Flash.Off"
    }

    object Torch : Flash() {
        override fun toString() = "Flash.Torch"
    }
}
