/*
 * Checks that two touch listeners tell horizontal flings apart from taps. Each test feeds a
 * listener synthetic gestures through the shared gesture helper. The overridden callbacks append
 * to the shared events list, and the test compares that list with the expected sequence.
 */
package me.talvalio.sovs.base.widget

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.common.CameraViewTouchListener
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeAndTapTest {

    private val app = RuntimeEnvironment.getApplication()
    private val view = View(app)
    /**
     * A new test instance is created for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    @Test
    fun swipeListenerTellsSwipesFromTaps() {
        val listener = object : OnSwipeTouchListener(app) {
            override fun onSwipeLeft() { events += "left" }
            override fun onSwipeRight() { events += "right" }
            override fun onDown() { events += "down" }
        }
        // A move from x 300 to 100 is a leftward fling, so it reports "down" then "left". The
        // reverse move reports "down" then "right".
        gesture(listener, 300f, 100f)
        gesture(listener, 100f, 300f)
        // A tap with no movement reports only "down".
        gesture(listener, 150f, 150f)
        // This gesture moves 200 px down but only 10 px across, so no horizontal swipe is
        // reported, only "down".
        gesture(listener, 150f, 160f, dy = 200f)
        assertEquals(listOf("down", "left", "down", "right", "down", "down"), events)
    }

    @Test
    fun cameraTouchSwipesOrFocusesUnlessATapClosedASheet() {
        var sheetOpen = true
        val listener = object : CameraViewTouchListener() {
            override fun onSwipeLeft() { events += "left" }
            override fun onSwipeRight() { events += "right" }
            // While sheetOpen is true, the tap is consumed by closing the sheet, and no focus is
            // reported for it.
            override fun onSingleTapUp(): Boolean = sheetOpen.also { if (it) events += "closed sheet" }
            // Gestures run at y 200, so the second tap focuses at 150,200.
            override fun onTapFocus(x: Float, y: Float) { events += "focus ${x.toInt()},${y.toInt()}" }
        }
        gesture(listener, 150f, 150f)
        sheetOpen = false
        gesture(listener, 150f, 150f)
        gesture(listener, 400f, 100f)
        gesture(listener, 100f, 400f)
        assertEquals(listOf("closed sheet", "focus 150,200", "left", "right"), events)
    }

    /** A touch from fromX to toX (and dy down) over 100 ms: a fling when it travels far, a tap when not. */
    private fun gesture(listener: View.OnTouchListener, fromX: Float, toX: Float, dy: Float = 0f) {
        // DOWN is at 0 ms. A moving gesture gets four MOVE events at 20, 40, 60 and 80 ms, each a
        // further fifth of the way (for 300→100: x 260, 220, 180, 140), then UP at 100 ms. A tap
        // has no moves and ends at 50 ms.
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, t: Long, x: Float, y: Float) =
            listener.onTouch(view, MotionEvent.obtain(start, start + t, action, x, y, 0))
        event(MotionEvent.ACTION_DOWN, 0, fromX, 200f)
        if (fromX != toX || dy != 0f) {
            for (step in 1..4) event(MotionEvent.ACTION_MOVE, step * 20L, fromX + (toX - fromX) * step / 5, 200f + dy * step / 5)
        }
        event(MotionEvent.ACTION_UP, if (fromX != toX || dy != 0f) 100 else 50, toX, 200f + dy)
    }
}
