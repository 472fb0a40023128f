package me.talvalio.sovs.base.service

import android.app.Application
import android.graphics.Bitmap
import android.media.MediaActionSound
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.ViewGroup
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.mjstudio.core.common.CameraViewTouchListener
import org.mjstudio.core.common.Once
import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRotation
import org.mjstudio.core.data.CaptureParam
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.debugE
import org.mjstudio.core.service.CaptureServiceImpl
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * The camera of the camera screen over Fotoapparat: preview, lens, flash, zoom and picture size, and the
 * capture pipeline (timer, shutter, picture, crop, turn, filter, brightness, watermark, save).
 * Heavy work runs on Schedulers.io(); results and LiveData updates come back on the main thread.
 */
class CameraServiceFotoapparatImpl(
    private val application: Application,
    private val cameraView: CameraView,
    private val focusView: FocusView
) {
    private val TAG = CameraServiceFotoapparatImpl::class.java.simpleName

    private var lens = CameraRotation.BACK
    private var isFlashOn = false
    private var isOriginalResolution = false
    private var filter: FilterItem = FilterItem.items.first()
    private var filterIntensity = 1f
    private var brightness = 50
    private var shutterSound: MediaActionSound? = null

    private val fotoapparat = Fotoapparat(application, cameraView, back(), cameraConfiguration())

    /**
     * Puts the preview and the focus overlay into root; touches on the preview go to touchListener.
     */
    fun initCameraService(root: ViewGroup, touchListener: CameraViewTouchListener) {
        root.addView(cameraView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(focusView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        cameraView.setOnTouchListener(touchListener)
    }

    fun onResume() {
        fotoapparat.start()
    }

    fun onPause() {
        fotoapparat.stop()
    }

    /**
     * true: the camera's highest picture size; false: the smallest one that still covers the screen width.
     */
    fun setOriginalCaptureResolution(isOriginal: Boolean) {
        isOriginalResolution = isOriginal
        fotoapparat.updateConfiguration(UpdateConfiguration(pictureResolution = pictureResolution()))
    }

    fun toggleFlash(isOn: Boolean) {
        isFlashOn = isOn
        fotoapparat.updateConfiguration(UpdateConfiguration(flashMode = if (isOn) torch() else off()))
    }

    fun setFilter(filterItem: FilterItem) {
        filter = filterItem
    }

    /**
     * intensity: 0 (no filter) to 1 (the full filter).
     */
    fun setFilterIntensity(intensity: Float) {
        filterIntensity = intensity.coerceIn(0f, 1f)
    }

    /**
     * brightness: 0 to 100; 50 leaves the picture as it is.
     */
    fun setBrightness(brightness: Int) {
        this.brightness = brightness.coerceIn(0, 100)
    }

    /**
     * zoom: the seek bar's 0 to 100.
     */
    fun setZoom(zoom: Int) {
        fotoapparat.setZoom((zoom / 100f).coerceIn(0f, 1f))
    }

    /**
     * The current preview frame upright as on screen, with the current filter, intensity and brightness;
     * null when the camera gives no frame.
     */
    fun capturePreviewImmediately(): Bitmap? {
        return try {
            val frame = fotoapparat.currentPreviewFrame() ?: return null
            val upright = CaptureServiceImpl.rotate(frame.image, frame.rotation, lens == CameraRotation.FRONT)
            val result = CaptureServiceImpl.applyColor(upright, currentColorMatrix(), null)
            if (upright !== frame.image) upright.recycle()
            frame.image.recycle()
            result
        } catch (e: Exception) {
            debugE(TAG, e)
            null
        }
    }

    /**
     * Switches to the lens of rotation, keeping flash and picture size; completes on the main thread.
     */
    fun rotateCamera(rotation: CameraRotation): Completable =
        Completable.fromAction {
            lens = rotation
            fotoapparat.switchTo(if (rotation == CameraRotation.FRONT) front() else back(), cameraConfiguration())
        }.subscribeOn(AndroidSchedulers.mainThread())

    /**
     * In BACKGROUND1 only asks for the filtered preview (the view model ends that capture). Otherwise: the
     * timer countdown, the shutter, captureProcessStart, the picture, its processing and saving off the main
     * thread, then param.onEnd() on the main thread, also after a failure or a cancel.
     */
    fun startCapture(param: CaptureParam) {
        if (param.phase == CameraPhase.BACKGROUND1) {
            param.requestFilteredPreview.postValue(Once(true))
            return
        }
        param.timerDisposable = countdown(param)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(Completable.fromAction {
                if (!param.isMute) playShutterSound()
                param.captureProcessStart.postValue(Once(true))
            })
            .andThen(takePicture())
            .observeOn(Schedulers.io())
            .map { shot -> processAndSave(param, shot) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                param.timerTextVisibility.postValue(false)
                param.onEnd()
            }
            .subscribe({ path ->
                debugE(TAG, "saved $path in ${System.currentTimeMillis() - CaptureServiceImpl.startTime} ms")
                param.onEnd()
            }, { e ->
                debugE(TAG, e)
                param.onEnd()
            })
    }

    /**
     * timerText shows N, N-1, ..., 1, one a second, while timerTextVisibility is true; completes a second
     * after 1 with the timer text hidden. No countdown when the timer is off.
     */
    private fun countdown(param: CaptureParam): Completable {
        val seconds = param.timerState.seconds
        if (seconds <= 0) return Completable.complete()
        return Observable.intervalRange(0, seconds + 1L, 0, 1, TimeUnit.SECONDS, Schedulers.computation())
            .map { seconds - it.toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { left ->
                if (left > 0) {
                    param.timerText.value = left
                    if (left == seconds) param.timerTextVisibility.value = true
                } else {
                    param.timerTextVisibility.value = false
                }
            }
            .ignoreElements()
    }

    /**
     * The picture with the look (filter, intensity, brightness) of the moment it was taken.
     */
    private fun takePicture(): Single<Shot> = Single.create { emitter ->
        val look = Look(filter, filterIntensity, brightness)
        fotoapparat.takePicture().toBitmap().whenAvailable { photo ->
            if (photo != null) emitter.onSuccess(Shot(photo, look))
            else emitter.tryOnError(IllegalStateException("The camera gave no picture"))
        }
    }

    private fun processAndSave(param: CaptureParam, shot: Shot): String {
        param.picture = shot.photo.bitmap
        val watermark = if (param.isWatermark) param.context.getDrawable(param.watermarkResId) else null
        val colorMatrix = CaptureServiceImpl.colorMatrix(shot.look.filter, shot.look.intensity, shot.look.brightness)
        val result = CaptureServiceImpl.process(shot.photo.bitmap, shot.photo.rotationDegrees, param, colorMatrix, watermark)
        param.result = result
        val name = "${FILE_PREFIX}_${SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())}.jpg"
        val file = CaptureServiceImpl.saveJpeg(result, pictureDirectory(), name)
        param.savedPath = file.absolutePath
        MediaScannerConnection.scanFile(param.context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        return file.absolutePath
    }

    private fun playShutterSound() {
        try {
            val sound = shutterSound ?: MediaActionSound().also {
                it.load(MediaActionSound.SHUTTER_CLICK)
                shutterSound = it
            }
            sound.play(MediaActionSound.SHUTTER_CLICK)
        } catch (e: Exception) {
            debugE(TAG, e)
        }
    }

    private fun currentColorMatrix() = CaptureServiceImpl.colorMatrix(filter, filterIntensity, brightness)

    private fun cameraConfiguration() = CameraConfiguration(
        flashMode = if (isFlashOn) torch() else off(),
        pictureResolution = pictureResolution()
    )

    private fun pictureResolution(): ResolutionSelector {
        if (isOriginalResolution) return highestResolution()
        val metrics = application.resources.displayMetrics
        val screenWidth = min(metrics.widthPixels, metrics.heightPixels)
        return {
            filter { min(it.width, it.height) >= screenWidth }.minByOrNull { it.area }
                ?: maxByOrNull { it.area }
        }
    }

    private class Look(val filter: FilterItem, val intensity: Float, val brightness: Int)

    private class Shot(val photo: BitmapPhoto, val look: Look)

    companion object {
        /** the app's folder in the public Pictures folder */
        const val PICTURE_FOLDER = "SilhouetteCamera"
        private const val FILE_PREFIX = "IMG"

        fun pictureDirectory(): File =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PICTURE_FOLDER)
    }
}
