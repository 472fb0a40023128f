// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.result

import android.os.Handler

/**
 * A picture taken by Fotoapparat.takePicture(); toBitmap() delivers it as a BitmapPhoto.
 */
class PhotoResult internal constructor(
    private val mainHandler: Handler,
    private val take: () -> BitmapPhoto
) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(mainHandler, take)
}
