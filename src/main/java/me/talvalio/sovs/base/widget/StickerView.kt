package me.talvalio.sovs.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.res.ResourcesCompat
import me.talvalio.sovs.base.application.SOVSApplication
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.SilhouetteItem
import org.mjstudio.core.debugE
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * The selected silhouette, floating over the camera preview.
 *
 * The placement is kept as a centre point (in this view's coordinates), a scale, a rotation in degrees and
 * a horizontal flip, and drawn with a Matrix. At scale 1 the drawable fits the visible camera area of the
 * current ratio (the whole 4:3 view, or the square under the top hide band in 1:1).
 *
 * While the view is enabled and a sticker is shown it takes touches anywhere on it: one finger drags the
 * sticker, two fingers pinch-scale and rotate it, a double tap mirrors it left-right.
 * Each change made by a gesture is reported to the SettingListener; the app's own calls (resetVariables,
 * restore*) are not reported back.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives the sticker's new placement after each gesture step. Every method has an empty default;
     * the view calls both names of each pair.
     */
    interface SettingListener {
        fun movedTo(point: PointF) {}
        fun rotationTo(degree: Float) {}
        fun flipTo(flip: Boolean) {}
        fun scaleTo(scale: Float) {}
        fun onPoint(x: Float, y: Float) {}
        fun onRotation(rotation: Float) {}
        fun onFlip(flip: Boolean) {}
        fun onScale(scale: Float) {}
    }

    companion object {
        private val TAG = StickerView::class.java.simpleName

        private const val MIN_SCALE = 0.1f
        private const val MAX_SCALE = 10f
    }

    private var mSettingListener: SettingListener? = null

    private var drawable: Drawable? = null
    private var isStickerShown = false

    private var ratio = CameraRatio.RATIO43
    /** Null means the default centre of the current ratio's visible area. */
    private var center: PointF? = null
    private var scale = 1f
    private var rotationDegree = 0f
    private var flip = false

    private val drawMatrix = Matrix()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val doubleTapSlop = ViewConfiguration.get(context).scaledDoubleTapSlop
    private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()

    // One-finger drag.
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false
    // The gesture is still a tap: one finger that has not moved past the touch slop.
    private var isTap = false
    // The rest of the gesture is ignored (after a double tap).
    private var ignoreGesture = false
    private var lastTapUpTime = -1L
    private var lastTapX = 0f
    private var lastTapY = 0f

    // Two-finger pinch, relative to the values when the two fingers were anchored.
    private var startSpan = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    fun setSettingListener(listener: SettingListener) {
        mSettingListener = listener
    }

    /** Puts the sticker back to the default placement of the ratio's visible camera area. */
    fun resetVariables(ratio: CameraRatio) {
        this.ratio = ratio
        center = null
        scale = 1f
        rotationDegree = 0f
        flip = false
        invalidate()
    }

    /** Shows the item's drawable at the current placement; the first (empty) item hides the sticker. */
    fun setItem(item: SilhouetteItem, isFirstItem: Boolean) {
        if (isFirstItem) {
            drawable = null
            isStickerShown = false
        } else {
            drawable = try {
                ResourcesCompat.getDrawable(resources, item.resId, null)
            } catch (e: Resources.NotFoundException) {
                debugE(TAG, "no drawable for ${item.resId}: $e")
                null
            }
            isStickerShown = drawable != null
        }
        invalidate()
    }

    fun restorePoint(x: Float, y: Float) {
        center = PointF(x, y)
        invalidate()
    }

    fun restoreRotation(degree: Float) {
        rotationDegree = normalizeDegree(degree)
        invalidate()
    }

    fun restoreScale(scale: Float) {
        this.scale = scale.coerceIn(MIN_SCALE, MAX_SCALE)
        invalidate()
    }

    fun restoreFlip(flip: Boolean) {
        this.flip = flip
        invalidate()
    }

    //region drawing
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = drawable ?: return
        if (!isStickerShown) return

        val area = visibleArea(ratio)
        val iw = d.intrinsicWidth.toFloat()
        val ih = d.intrinsicHeight.toFloat()
        val (bw, bh) = if (iw > 0 && ih > 0) {
            val fit = min(area.width() / iw, area.height() / ih)
            Pair(iw * fit, ih * fit)
        } else {
            Pair(area.width(), area.height())
        }
        d.setBounds((-bw / 2).toInt(), (-bh / 2).toInt(), (bw / 2).toInt(), (bh / 2).toInt())

        val c = currentCenter()
        drawMatrix.reset()
        if (flip) drawMatrix.postScale(-1f, 1f)
        drawMatrix.postScale(scale, scale)
        drawMatrix.postRotate(rotationDegree)
        drawMatrix.postTranslate(c.x, c.y)

        val count = canvas.save()
        canvas.concat(drawMatrix)
        d.draw(canvas)
        canvas.restoreToCount(count)
    }

    /** The camera area that is visible with the ratio, in this view's coordinates. */
    private fun visibleArea(ratio: CameraRatio): RectF {
        val w = if (SOVSApplication.SCREEN_WIDTH > 0) SOVSApplication.SCREEN_WIDTH.toFloat() else width.toFloat()
        val cameraHeight = if (SOVSApplication.CAMERA_VIEW_HEIGHT > 0) SOVSApplication.CAMERA_VIEW_HEIGHT.toFloat()
        else w * 4 / 3
        return when (ratio) {
            CameraRatio.RATIO43 -> RectF(0f, 0f, w, cameraHeight)
            CameraRatio.RATIO11 -> {
                val top = if (SOVSApplication.CAMERA_VIEW_HEIGHT > 0) SOVSApplication.TOP_HIDE_VIEW_HEIGHT.toFloat()
                else (cameraHeight - w) / 2
                RectF(0f, top, w, top + w)
            }
        }
    }

    private fun currentCenter(): PointF = center ?: visibleArea(ratio).let { PointF(it.centerX(), it.centerY()) }
    //endregion

    //region touches
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || !isStickerShown) return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (isDoubleTap(event)) {
                    lastTapUpTime = -1L
                    ignoreGesture = true
                    flip = !flip
                    invalidate()
                    notifyFlip()
                    return true
                }
                ignoreGesture = false
                isTap = true
                isDragging = false
                downX = event.x
                downY = event.y
                lastX = downX
                lastY = downY
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (ignoreGesture) return true
                isTap = false
                anchorPinch(event, -1)
            }
            MotionEvent.ACTION_MOVE -> {
                if (ignoreGesture) return true
                if (event.pointerCount >= 2) pinch(event) else drag(event)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (ignoreGesture) return true
                val lifted = event.actionIndex
                if (event.pointerCount - 1 >= 2) {
                    anchorPinch(event, lifted)
                } else {
                    // Back to one finger: it keeps dragging from where it is.
                    val remaining = if (lifted == 0) 1 else 0
                    lastX = event.getX(remaining)
                    lastY = event.getY(remaining)
                    isDragging = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!ignoreGesture && isTap) {
                    lastTapUpTime = event.eventTime
                    lastTapX = event.x
                    lastTapY = event.y
                } else {
                    lastTapUpTime = -1L
                }
                ignoreGesture = false
            }
            MotionEvent.ACTION_CANCEL -> {
                lastTapUpTime = -1L
                ignoreGesture = false
            }
        }
        return true
    }

    private fun isDoubleTap(event: MotionEvent): Boolean =
        lastTapUpTime >= 0 &&
                event.eventTime - lastTapUpTime <= doubleTapTimeout &&
                hypot(event.x - lastTapX, event.y - lastTapY) <= doubleTapSlop

    private fun drag(event: MotionEvent) {
        val x = event.x
        val y = event.y
        if (!isDragging) {
            if (hypot(x - downX, y - downY) <= touchSlop) return
            isDragging = true
            isTap = false
        }
        val dx = x - lastX
        val dy = y - lastY
        lastX = x
        lastY = y
        if (dx == 0f && dy == 0f) return
        val c = currentCenter()
        center = PointF(c.x + dx, c.y + dy)
        invalidate()
        notifyPoint()
    }

    /** Takes the current span and angle of two fingers (skipping the lifted index) as the pinch start. */
    private fun anchorPinch(event: MotionEvent, skipIndex: Int) {
        val indices = (0 until event.pointerCount).filter { it != skipIndex }.take(2)
        if (indices.size < 2) return
        startSpan = span(event, indices[0], indices[1])
        startAngle = angle(event, indices[0], indices[1])
        startScale = scale
        startRotation = rotationDegree
    }

    private fun pinch(event: MotionEvent) {
        val span = span(event, 0, 1)
        val angle = angle(event, 0, 1)
        if (startSpan > 0f) {
            val newScale = (startScale * span / startSpan).coerceIn(MIN_SCALE, MAX_SCALE)
            if (newScale != scale) {
                scale = newScale
                notifyScale()
            }
        }
        val newRotation = normalizeDegree(startRotation + Math.toDegrees((angle - startAngle).toDouble()).toFloat())
        if (newRotation != rotationDegree) {
            rotationDegree = newRotation
            notifyRotation()
        }
        invalidate()
    }

    private fun span(event: MotionEvent, i: Int, j: Int): Float =
        hypot(event.getX(j) - event.getX(i), event.getY(j) - event.getY(i))

    private fun angle(event: MotionEvent, i: Int, j: Int): Float =
        atan2(event.getY(j) - event.getY(i), event.getX(j) - event.getX(i))

    /** Maps any angle to [-180, 180). */
    private fun normalizeDegree(degree: Float): Float = ((degree % 360f) + 540f) % 360f - 180f
    //endregion

    //region listener
    private fun notifyPoint() {
        val c = currentCenter()
        mSettingListener?.movedTo(PointF(c.x, c.y))
        mSettingListener?.onPoint(c.x, c.y)
    }

    private fun notifyRotation() {
        mSettingListener?.rotationTo(rotationDegree)
        mSettingListener?.onRotation(rotationDegree)
    }

    private fun notifyScale() {
        mSettingListener?.scaleTo(scale)
        mSettingListener?.onScale(scale)
    }

    private fun notifyFlip() {
        mSettingListener?.flipTo(flip)
        mSettingListener?.onFlip(flip)
    }
    //endregion
}
