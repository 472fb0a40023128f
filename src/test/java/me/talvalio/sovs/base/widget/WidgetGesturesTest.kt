/*
 * Drives three widgets with hand-built MotionEvents. StickerView restores a saved point, then
 * reports a drag, a two-finger scale and rotation, and a double-tap flip to its SettingListener.
 * FloatingTutorialView moves through its phases on taps and removes itself from its parent. An
 * over-scroll decorator on an empty RecyclerView goes through its drag and bounce states. All
 * events share one down time, set in start, and take their times as offsets from it.
 */
package me.talvalio.sovs.base.widget

import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import me.talvalio.sovs.base.R
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.utils.SettingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.SilhouetteItem
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = SOVSApplication::class)
class WidgetGesturesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val start = SystemClock.uptimeMillis()

    @Test
    fun stickerReportsDragPinchAndFlipFromTheRestoredPlacement() {
        // The point is saved before the sticker exists, and is restored only after layout, the
        // ratio and the item are set.
        SettingUtil.updatePoint(PointF(500f, 600f))
        val sticker = StickerView(app)
        sticker.layout(0, 0, 1000, 1000)
        sticker.setSettingListener(object : StickerView.SettingListener {
            override fun movedTo(point: PointF) { events += "moved ${point.x.toInt()},${point.y.toInt()}" }
            override fun scaleTo(scale: Float) { events += "scale $scale" }
            override fun rotationTo(degree: Float) { events += "rotation $degree" }
            override fun flipTo(flip: Boolean) { events += "flip $flip" }
        })
        sticker.resetVariables(CameraRatio.RATIO43)
        sticker.setItem(silhouette, false)
        SettingUtil.getPoint()?.let { sticker.restorePoint(it.x, it.y) }

        // A drag of (+50, +30) moves the restored point (500, 600) to (550, 630).
        sticker.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 100f to 100f))
        sticker.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 150f to 130f))
        sticker.onTouchEvent(event(MotionEvent.ACTION_UP, 40, 150f to 130f))
        assertEquals(listOf("moved 550,630"), events)

        events.clear()
        sticker.onTouchEvent(event(MotionEvent.ACTION_DOWN, 500, 100f to 100f))
        // The pointer index goes in the action bits from 8 up. The second finger lands 100 px to
        // the right of the first.
        sticker.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl 8), 510, 100f to 100f, 200f to 100f))
        // The second finger moves to 200 px straight below the first, so the distance doubles
        // (scale 2.0) and the line between the fingers turns from horizontal to vertical (rotation
        // 90). distinct() allows the move to report the same values more than once.
        sticker.onTouchEvent(event(MotionEvent.ACTION_MOVE, 530, 100f to 100f, 100f to 300f))
        assertEquals(listOf("scale 2.0", "rotation 90.0"), events.distinct())

        events.clear()
        // Both fingers are lifted and the list cleared, so the taps below are judged alone.
        sticker.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl 8), 540, 100f to 100f, 100f to 300f))
        sticker.onTouchEvent(event(MotionEvent.ACTION_UP, 550, 100f to 100f))
        events.clear()
        // Two single-finger taps 100 ms apart at one spot make a double tap, which flips the
        // sticker to true.
        for (t in listOf(1000L, 1100L)) {
            sticker.onTouchEvent(event(MotionEvent.ACTION_DOWN, t, 300f to 300f))
            sticker.onTouchEvent(event(MotionEvent.ACTION_UP, t + 30, 300f to 300f))
        }
        assertEquals(listOf("flip true"), events)
    }

    @Test
    fun tutorialStepsThroughItsPhasesAndCloses() {
        val parent = FrameLayout(app)
        val tutorial = FloatingTutorialView(app, null, emptyList(), emptyList(), RecyclerView(app))
        tutorial.mListener = object : FloatingTutorialView.TutorialViewListener {
            override fun clickSilhouetteButton() { events += "silhouette button" }
            override fun selectSilhouetteItem() { events += "silhouette" }
            override fun selectCaptureView() { events += "capture" }
            override fun closeTutorial() { events += "close" }
        }
        // The first phase is readied before the view is attached and laid out.
        tutorial.readyPhase(tutorial.currentPhase)
        parent.addView(tutorial)
        parent.layout(0, 0, 1000, 1000)

        // Taps 500 ms apart each advance one phase. The fourth tap closes the tutorial, which
        // detaches it, so parent becomes null.
        repeat(4) { i ->
            tutorial.onTouchEvent(event(MotionEvent.ACTION_DOWN, i * 500L, 500f to 500f))
            tutorial.onTouchEvent(event(MotionEvent.ACTION_UP, i * 500L + 50, 500f to 500f))
        }
        assertEquals(listOf("silhouette button", "silhouette", "capture", "close"), events)
        assertNull(tutorial.parent)
    }

    @Test
    fun overScrollPastTheTopBouncesBack() {
        // The list has no adapter, so it sits at its top and any downward drag over-scrolls.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        list.layout(0, 0, 1000, 1000)
        OverScrollDecoratorHelper.setUpOverScroll(list, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
            .setOverScrollStateListener { _, old, new -> events += "$old>$new" }

        // A 200 px downward drag moves from idle to drag-start. The release then bounces back.
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 500f to 100f))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 20, 500f to 200f))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 500f to 300f))
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 60, 500f to 300f))
        // One second of looper time lets the bounce animation finish and return to idle with
        // translationY 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val idle = IOverScrollState.STATE_IDLE
        val drag = IOverScrollState.STATE_DRAG_START_SIDE
        val bounce = IOverScrollState.STATE_BOUNCE_BACK
        assertEquals(listOf("$idle>$drag", "$drag>$bounce", "$bounce>$idle"), events)
        assertEquals(0f, list.translationY)
    }

    /**
     * This silhouette uses the none_margin drawable and reports tab 1 and index 1, with no arrays.
     */
    private val silhouette = object : SilhouetteItem {
        override var resId = R.drawable.none_margin
        override var middleResId: Int? = null
        override var tallResId: Int? = null
        override fun getSilhouetteTabIndex(): Int? = 1
        override fun getSilhouetteIndexInTab(): Int? = 1
        override fun getArrays(): List<List<SilhouetteItem>> = emptyList()
        override fun getArray(): List<SilhouetteItem>? = null
    }

    /**
     * Pointer ids equal their index. Every pointer has pressure and size 1. The event time is
     * start + t, and the down time is start.
     */
    private fun event(action: Int, t: Long, vararg pointers: Pair<Float, Float>): MotionEvent {
        val properties = Array(pointers.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(pointers.size) { i ->
            MotionEvent.PointerCoords().apply { x = pointers[i].first; y = pointers[i].second; pressure = 1f; size = 1f }
        }
        return MotionEvent.obtain(start, start + t, action, pointers.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }
}
