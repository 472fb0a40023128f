package org.mjstudio.core.common

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener of the camera preview: a horizontal fling is a swipe left or right; a tap first goes to
 * onSingleTapUp, and when that handled nothing (returned false) it focuses at the tapped point.
 */
abstract class CameraViewTouchListener : View.OnTouchListener {

    abstract fun onSwipeLeft()

    abstract fun onSwipeRight()

    abstract fun onSingleTapUp(): Boolean

    abstract fun onTapFocus(x: Float, y: Float)

    private var detector: GestureDetector? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val gestureDetector = detector ?: GestureDetector(v.context, GestureListener()).also { detector = it }
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (!this@CameraViewTouchListener.onSingleTapUp()) onTapFocus(e.x, e.y)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dx = e2.x - start.x
            if (abs(dx) < SWIPE_DISTANCE || abs(dx) < abs(e2.y - start.y)) return false
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    }

    companion object {
        private const val SWIPE_DISTANCE = 100
    }
}
