// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

/**
 * The settings a camera is opened with.
 */
data class CameraConfiguration(
    val flashMode: FlashSelector = off(),
    val pictureResolution: ResolutionSelector = highestResolution(),
    val previewResolution: ResolutionSelector = highestResolution()
)

/**
 * A change of the running camera's settings; null leaves a setting as it is.
 */
data class UpdateConfiguration(
    val flashMode: FlashSelector? = null,
    val pictureResolution: ResolutionSelector? = null
)
