package org.mjstudio.core.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.CameraRotation
import org.mjstudio.core.data.CaptureParam
import org.mjstudio.core.data.FilterItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * startTime: when the current capture began (set by the view model), for timing logs of the pipeline.
 * The rest are the pure bitmap steps of a capture: turn, crop, colour (filter and brightness), watermark, save.
 */
object CaptureServiceImpl {
    var startTime: Long = 0L

    /** the watermark's width as a fraction of the picture's width */
    const val WATERMARK_WIDTH_FRACTION = 0.25f

    /** the watermark's distance from the right and bottom edges, as a fraction of the picture's width */
    const val WATERMARK_MARGIN_FRACTION = 0.03f

    /** colour offset per brightness step away from 50: 0 gives -100, 100 gives +100 */
    const val BRIGHTNESS_STEP = 2f

    const val JPEG_QUALITY = 95

    /**
     * The picture as the user saw it: turned upright by the sensor rotation, cropped to the ratio, turned for
     * how the device was held, and mirrored for the front camera; then coloured and watermarked.
     * The front camera faces the user, so the device rotation counts the other way.
     */
    fun process(picture: Bitmap, sensorRotation: Int, param: CaptureParam, colorMatrix: ColorMatrix, watermark: Drawable?): Bitmap {
        val isFront = param.rotation == CameraRotation.FRONT
        val upright = rotate(picture, sensorRotation)
        val cropped = cropToRatio(upright, param.ratio, param.topHideViewHeight, param.cameraViewHeight)
        if (upright !== picture && upright !== cropped) upright.recycle()
        val deviceRotation = if (isFront) -param.orientation.degree else param.orientation.degree
        val turned = rotate(cropped, deviceRotation, isFront)
        if (cropped !== picture && cropped !== turned) cropped.recycle()
        val result = applyColor(turned, colorMatrix, watermark)
        if (turned !== picture) turned.recycle()
        return result
    }

    /**
     * Rotates clockwise by degrees (a multiple of 90), then mirrors left-right when mirror is set.
     * Returns the bitmap itself when there is nothing to do.
     */
    fun rotate(bitmap: Bitmap, degrees: Int, mirror: Boolean = false): Bitmap {
        val normalized = ((degrees % 360) + 360) % 360
        if (normalized == 0 && !mirror) return bitmap
        val matrix = Matrix().apply {
            postRotate(normalized.toFloat())
            if (mirror) postScale(-1f, 1f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * 4:3 keeps the whole upright picture. 1:1 keeps the square the user saw: the camera view's top
     * topHideViewHeight pixels (of cameraViewHeight) are hidden, and the square starts right below them.
     */
    fun cropToRatio(upright: Bitmap, ratio: CameraRatio, topHideViewHeight: Int, cameraViewHeight: Int): Bitmap {
        if (ratio == CameraRatio.RATIO43) return upright
        val side = min(upright.width, upright.height)
        val hidden = if (cameraViewHeight > 0) (upright.height.toLong() * topHideViewHeight / cameraViewHeight).toInt() else 0
        val top = hidden.coerceIn(0, upright.height - side)
        val left = (upright.width - side) / 2
        return Bitmap.createBitmap(upright, left, top, side, side)
    }

    /**
     * The filter at the given intensity (0..1), followed by the brightness (0..100, 50 leaves it as it is).
     */
    fun colorMatrix(filter: FilterItem, intensity: Float, brightness: Int): ColorMatrix {
        val offset = (brightness.coerceIn(0, 100) - 50) * BRIGHTNESS_STEP
        return filter.colorMatrix(intensity.coerceIn(0f, 1f)).apply {
            postConcat(ColorMatrix(floatArrayOf(
                1f, 0f, 0f, 0f, offset,
                0f, 1f, 0f, 0f, offset,
                0f, 0f, 1f, 0f, offset,
                0f, 0f, 0f, 1f, 0f
            )))
        }
    }

    /**
     * A new bitmap: this one drawn through the colour matrix, with the watermark (if any) on top.
     */
    fun applyColor(bitmap: Bitmap, colorMatrix: ColorMatrix, watermark: Drawable?): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(colorMatrix) })
        if (watermark != null) drawWatermark(canvas, result.width, result.height, watermark)
        return result
    }

    /**
     * Draws the watermark at the bottom-right, WATERMARK_WIDTH_FRACTION of the width wide, keeping its aspect.
     */
    fun drawWatermark(canvas: Canvas, width: Int, height: Int, watermark: Drawable) {
        val markWidth = (width * WATERMARK_WIDTH_FRACTION).roundToInt()
        val intrinsicWidth = watermark.intrinsicWidth
        val intrinsicHeight = watermark.intrinsicHeight
        val markHeight = if (intrinsicWidth > 0 && intrinsicHeight > 0) markWidth * intrinsicHeight / intrinsicWidth else markWidth / 3
        val margin = (width * WATERMARK_MARGIN_FRACTION).roundToInt()
        watermark.setBounds(width - margin - markWidth, height - margin - markHeight, width - margin, height - margin)
        watermark.draw(canvas)
    }

    /**
     * Writes the bitmap as a JPEG file named name in directory (created when missing).
     */
    fun saveJpeg(bitmap: Bitmap, directory: File, name: String): File {
        if (!directory.isDirectory && !directory.mkdirs()) throw IOException("Cannot create $directory")
        val file = File(directory, name)
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) throw IOException("Cannot write $file")
        }
        return file
    }
}
