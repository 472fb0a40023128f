package me.talvalio.sovs.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import me.talvalio.sovs.base.utils.getPixel
import kotlin.math.abs

/**
 * Turns horizontal flings on a view into swipes: a fling that travels more than SWIPE_DISTANCE_DP
 * sideways, more sideways than up or down, and fast enough, calls onSwipeLeft or onSwipeRight. onDown is
 * called for every touch that starts on the view. onTouch returns the detector's answer, which is true
 * from the down on, so the view keeps receiving the gesture.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    companion object {
        private const val SWIPE_DISTANCE_DP = 30
        private const val SWIPE_VELOCITY_DP = 100
    }

    private val swipeDistance = context.getPixel(SWIPE_DISTANCE_DP)
    private val swipeVelocity = context.getPixel(SWIPE_VELOCITY_DP)

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            this@OnSwipeTouchListener.onDown()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            e1 ?: return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            if (abs(dx) <= abs(dy) || abs(dx) <= swipeDistance || abs(velocityX) <= swipeVelocity) return false
            if (dx > 0) onSwipeRight() else onSwipeLeft()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onDown() {}
}
