// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.characteristic

/**
 * Which camera of the device: the back (main) one or the front (selfie) one.
 */
sealed class LensPosition {
    object Back : LensPosition() {
        override fun toString() = "LensPosition.Back"
    }

    object Front : LensPosition() {
        override fun toString() = "LensPosition.Front"
    }
}
