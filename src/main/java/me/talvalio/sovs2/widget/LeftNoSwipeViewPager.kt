/*
 * Wraps ViewPager so that, while isPagingEnabled is false, horizontal drags are filtered by
 * direction before the standard paging logic sees them. Both touch callbacks store the finger's x
 * in the shared xPos on ACTION_DOWN, and on each ACTION_MOVE they compare against it and then
 * overwrite it, so direction is judged per move step rather than from the gesture start. A
 * page-change listener copies the scroll state so that both callbacks refuse all events while a
 * page is settling.
 */
package me.talvalio.sovs2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Unless paging is enabled, this ViewPager ignores touch moves to the left
 * and does not intercept touch moves to the right.
 */
class LeftNoSwipeViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    companion object {
        private val TAG = LeftNoSwipeViewPager::class.java.simpleName
    }

    var isPagingEnabled: Boolean = false
    private var xPos: Float = 0.0f
    private var scrollState: Int = 0

    init {
        this.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }
        })
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var diff: Float

        if (scrollState == SCROLL_STATE_SETTLING)
            return false

        if (!isPagingEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> xPos = ev.x
                MotionEvent.ACTION_MOVE -> {
                    // A negative diff is a leftward step since the last recorded event, e.g. x
                    // going from 300 to 280 gives -20, and the move is refused.
                    diff = ev.x - xPos
                    xPos = ev.x
                    if (diff < 0) {
                        return false
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val diff: Float

        if (scrollState == SCROLL_STATE_SETTLING)
            return false

        if (!isPagingEnabled) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> xPos = ev.x
                MotionEvent.ACTION_MOVE -> {
                    diff = ev.x - xPos
                    xPos = ev.x
                    // A positive diff is a rightward step, which is left to child views instead of
                    // being taken by the pager.
                    if (diff > 0)
                        return false
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
