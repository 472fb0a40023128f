// Stand-in for the Fotoapparat camera library (io.fotoapparat 2.x): a "camera device" whose preview and
// pictures are plain frames of the requested size. Written from the app's calls, not from the library.

package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.hardware.CameraDevice
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

/**
 * The camera, bound to a CameraView. start()/stop() open and close it; pictures and preview frames come
 * from the selected CameraDevice at the configured sizes. Pictures are delivered on the main thread.
 * isStarted, lensPosition, flash, zoomLevel, pictureResolution and previewResolution show its state.
 */
class Fotoapparat @JvmOverloads constructor(
    context: Context,
    private val view: CameraView,
    lensPosition: LensPositionSelector = back(),
    cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    private val mainHandler = Handler(context.mainLooper)
    private var device: CameraDevice = selectDevice(lensPosition)
    private var configuration: CameraConfiguration = cameraConfiguration

    var isStarted: Boolean = false
        private set

    var zoomLevel: Float = 0f
        private set

    val lensPosition: LensPosition
        get() = device.lensPosition

    val flash: Flash
        get() = configuration.flashMode(device.flashModes) ?: Flash.Off

    val pictureResolution: Resolution
        get() = configuration.pictureResolution(device.pictureResolutions) ?: device.pictureResolutions.first()

    val previewResolution: Resolution
        get() = configuration.previewResolution(device.previewResolutions) ?: device.previewResolutions.first()

    init {
        view.camera = this
    }

    fun start() {
        isStarted = true
        showPreview()
    }

    fun stop() {
        isStarted = false
        view.showPreview(null)
    }

    /**
     * Opens another lens with the given configuration; the zoom goes back to 0.
     */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration) {
        device = selectDevice(lensPosition)
        configuration = cameraConfiguration
        zoomLevel = 0f
        if (isStarted) showPreview()
    }

    fun updateConfiguration(newConfiguration: UpdateConfiguration) {
        configuration = configuration.copy(
            flashMode = newConfiguration.flashMode ?: configuration.flashMode,
            pictureResolution = newConfiguration.pictureResolution ?: configuration.pictureResolution
        )
    }

    /**
     * zoomLevel: 0 (none) to 1 (the most).
     */
    fun setZoom(zoomLevel: Float) {
        require(zoomLevel in 0f..1f) { "Zoom level must be between 0 and 1: $zoomLevel" }
        this.zoomLevel = zoomLevel
    }

    /**
     * Takes a picture with the current lens and picture size; it fails when the camera is not started.
     */
    fun takePicture(): PhotoResult {
        val started = isStarted
        val device = device
        val size = pictureResolution
        return PhotoResult(mainHandler) {
            check(started) { "Camera is not started" }
            BitmapPhoto(device.frame(size), device.sensorOrientation)
        }
    }

    /**
     * The frame the preview shows now, or null when the camera is not started.
     */
    fun currentPreviewFrame(): Frame? {
        if (!isStarted) return null
        val size = previewResolution
        return Frame(size, device.frame(size), device.sensorOrientation)
    }

    private fun showPreview() {
        val frame = currentPreviewFrame() ?: return
        val matrix = Matrix().apply {
            postRotate(frame.rotation.toFloat())
            if (device.lensPosition == LensPosition.Front) postScale(-1f, 1f)
        }
        view.showPreview(Bitmap.createBitmap(frame.image, 0, 0, frame.size.width, frame.size.height, matrix, false))
    }

    private fun selectDevice(selector: LensPositionSelector): CameraDevice {
        val position = CameraDevice.all.map { it.lensPosition }.selector()
            ?: throw IllegalStateException("No camera at the selected lens position")
        return CameraDevice.all.first { it.lensPosition == position }
    }
}
