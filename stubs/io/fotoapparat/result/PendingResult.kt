// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.result

import android.os.Handler

/**
 * A result the camera delivers later. await() produces it on the calling thread (and throws when the camera
 * could not deliver it); whenAvailable produces it and hands it to callback on the main thread, null on failure.
 */
class PendingResult<T> internal constructor(
    private val mainHandler: Handler,
    private val producer: () -> T
) {
    fun await(): T = producer()

    fun whenAvailable(callback: (T?) -> Unit) {
        val value = try {
            producer()
        } catch (e: Exception) {
            null
        }
        mainHandler.post { callback(value) }
    }
}
