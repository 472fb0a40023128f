// Small working replacement of the over-scroll decor library (me.everything overscroll-decor), written
// from the app's calls: the decor behind OverScrollDecoratorHelper.setUpOverScroll.

package me.everything.android.ui.overscroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Watches the list's touches through its OnTouchListener, which sees every event the list handles itself:
 * a touch that starts on the list's background, and a drag that the list took over from an item. Screen
 * (raw) coordinates are used, so the list's own translation does not feed back.
 *
 * A drag (past the touch slop) toward the start (finger moving down for vertical, right for horizontal)
 * while the list cannot scroll further that way becomes STATE_DRAG_START_SIDE; toward the end,
 * STATE_DRAG_END_SIDE. While dragging, the list is translated by DRAG_RATIO of the finger's travel (never
 * past its resting place) and the touches are not passed on. On release it animates back
 * (STATE_BOUNCE_BACK), then reports STATE_IDLE.
 */
class RecyclerViewOverScrollDecor(
    private val recyclerView: RecyclerView?,
    private val orientation: Int
) : IOverScrollDecor, View.OnTouchListener {

    companion object {
        private const val DRAG_RATIO = 0.5f
        private const val BOUNCE_BACK_DURATION = 200L
    }

    private var listener: IOverScrollStateListener? = null
    private var state = IOverScrollState.STATE_IDLE

    private val touchSlop = recyclerView?.let { ViewConfiguration.get(it.context).scaledTouchSlop } ?: 0
    private var isTracking = false
    private var passedSlop = false
    private var downPosition = 0f
    private var lastPosition = 0f
    private var offset = 0f
    private var bounceBack: ValueAnimator? = null

    private val isVertical get() = orientation == OverScrollDecoratorHelper.ORIENTATION_VERTICAL

    init {
        recyclerView?.setOnTouchListener(this)
    }

    override fun setOverScrollStateListener(listener: IOverScrollStateListener) {
        this.listener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val pos = if (isVertical) event.rawY else event.rawX
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                bounceBack?.end()
                isTracking = true
                passedSlop = false
                downPosition = pos
                lastPosition = pos
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTracking) {
                    // The down went to an item; the list took the drag over, so it is past the slop.
                    isTracking = true
                    passedSlop = true
                    lastPosition = pos
                    return false
                }
                if (!passedSlop) {
                    if (abs(pos - downPosition) <= touchSlop) return false
                    passedSlop = true
                }
                val delta = pos - lastPosition
                lastPosition = pos
                if (isDragging()) {
                    offset += delta * DRAG_RATIO
                    // The list is never dragged past its resting place to the other side.
                    offset = if (state == IOverScrollState.STATE_DRAG_START_SIDE) offset.coerceAtLeast(0f)
                    else offset.coerceAtMost(0f)
                    translate(offset)
                    return true
                }
                when {
                    delta > 0 && !canScroll(v, -1) -> startDrag(IOverScrollState.STATE_DRAG_START_SIDE, delta)
                    delta < 0 && !canScroll(v, 1) -> startDrag(IOverScrollState.STATE_DRAG_END_SIDE, delta)
                    else -> return false
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTracking = false
                if (isDragging()) {
                    startBounceBack()
                    return true
                }
                return false
            }
        }
        return isDragging()
    }

    private fun isDragging() =
        state == IOverScrollState.STATE_DRAG_START_SIDE || state == IOverScrollState.STATE_DRAG_END_SIDE

    private fun startDrag(dragState: Int, delta: Float) {
        offset = delta * DRAG_RATIO
        translate(offset)
        setState(dragState)
    }

    private fun startBounceBack() {
        setState(IOverScrollState.STATE_BOUNCE_BACK)
        bounceBack = ValueAnimator.ofFloat(offset, 0f).apply {
            duration = BOUNCE_BACK_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { translate(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    bounceBack = null
                    offset = 0f
                    translate(0f)
                    setState(IOverScrollState.STATE_IDLE)
                }
            })
            start()
        }
    }

    private fun setState(newState: Int) {
        val oldState = state
        if (oldState == newState) return
        state = newState
        listener?.onOverScrollStateChange(this, oldState, newState)
    }

    private fun canScroll(v: View, direction: Int) =
        if (isVertical) v.canScrollVertically(direction) else v.canScrollHorizontally(direction)

    private fun translate(value: Float) {
        val view = recyclerView ?: return
        if (isVertical) view.translationY = value else view.translationX = value
    }
}
