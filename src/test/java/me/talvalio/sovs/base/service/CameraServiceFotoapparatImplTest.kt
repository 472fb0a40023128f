/*
 * Captures through CameraServiceFotoapparatImpl under Robolectric and decodes the saved JPEG to
 * check crop, turn, mirror, watermark, filter, timer and the background phase. RxJava's
 * computation scheduler is a TestScheduler, so timer seconds move only by hand, and io work runs
 * in place on the trampoline. Main-looper work is run with idle(), twice after a capture, and
 * CameraDevice's BACK_COLOR, FRONT_COLOR and MARK_COLOR let a pixel check tell which camera and
 * orientation a picture has.
 */
package me.talvalio.sovs.base.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import io.fotoapparat.hardware.CameraDevice
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.common.CameraViewTouchListener
import org.mjstudio.core.common.Once
import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.CameraRotation
import org.mjstudio.core.data.CaptureParam
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.ScreenOrientation
import org.mjstudio.core.data.TimerState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraServiceFotoapparatImplTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Virtual clock: computation work runs only on triggerActions or advanceTimeBy.
     */
    private val clock = TestScheduler()
    private lateinit var service: CameraServiceFotoapparatImpl
    /**
     * Counts the onEnd calls made by captures.
     */
    private var ends = 0

    @Before
    fun setUp() {
        // Installed before the service is built, so every scheduler it looks up is one of these.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        service = CameraServiceFotoapparatImpl(app, CameraView(app), FocusView(app))
        // Taps fall through to onTapFocus, which does nothing here, and swipes are ignored.
        service.initCameraService(FrameLayout(app), object : CameraViewTouchListener() {
            override fun onSwipeLeft() {}
            override fun onSwipeRight() {}
            override fun onSingleTapUp() = false
            override fun onTapFocus(x: Float, y: Float) {}
        })
        service.onResume()
        service.setOriginalCaptureResolution(false)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun savesThePictureCroppedAndTurnedAsTheUserSawIt() {
        val back = capture()
        // A 4:3 back capture held upright is 480x640; MARK_COLOR at the top-right and BACK_COLOR
        // at the bottom-left fix its orientation.
        assertEquals(listOf(480, 640), listOf(back.width, back.height))
        assertNear(CameraDevice.MARK_COLOR, back.getPixel(back.width - 10, 10))
        assertNear(CameraDevice.BACK_COLOR, back.getPixel(10, back.height - 10))
        // onEnd has run once for the one capture.
        assertEquals(1, ends)

        val square = capture(ratio = CameraRatio.RATIO11)
        assertEquals(square.width, square.height)

        val landscape = capture(orientation = ScreenOrientation.LEFT)
        // Held LEFT (90 degrees), the saved picture turns to landscape.
        assertTrue(landscape.width > landscape.height)

        // Switches to the front camera before capturing with FRONT.
        rotate(CameraRotation.FRONT)
        val front = capture(rotation = CameraRotation.FRONT)
        assertEquals(listOf(480, 640), listOf(front.width, front.height))
        // The size stays 480x640, but the mark now sits at the bottom-right and FRONT_COLOR at the
        // top-left.
        assertNear(CameraDevice.MARK_COLOR, front.getPixel(front.width - 10, front.height - 10))
        assertNear(CameraDevice.FRONT_COLOR, front.getPixel(10, 10))
        // Four captures, four onEnd calls.
        assertEquals(4, ends)
    }

    @Test
    fun watermarkOnlyWhenAsked() {
        val plain = capture()
        val marked = capture(watermark = true)
        // One twentieth in from the right and bottom edges; for 480x640 that is pixel (456, 608),
        // inside the watermark's corner.
        val x = plain.width - plain.width / 20
        val y = plain.height - plain.height / 20
        assertNear(CameraDevice.BACK_COLOR, plain.getPixel(x, y))
        // Without a watermark the pixel keeps BACK_COLOR; with one its red channel rises above
        // 150.
        assertTrue(Color.red(marked.getPixel(x, y)) > 150)
    }

    @Test
    fun filterChangesTheSavedPixels() {
        service.setFilter(FilterItem.items.first { it.title == "Mono" })
        val mono = capture().getPixel(10, 10)
        // Mono makes red and blue nearly equal.
        assertTrue(abs(Color.red(mono) - Color.blue(mono)) < 12)
        service.setFilterIntensity(0f)
        // Intensity 0 gives back the unfiltered colour, so the intensity setting lasts across
        // captures.
        assertNear(CameraDevice.BACK_COLOR, capture().getPixel(10, 10))
    }

    @Test
    fun timerCountsDownBeforeTheShot() {
        val texts = mutableListOf<Int>()
        val param = param(timer = TimerState.THREE)
        // Records every value, starting with the 0 the LiveData already held.
        param.timerText.observeForever { texts += it }
        service.startCapture(param)
        // Runs the work due at time zero, which starts the countdown and shows the timer text.
        clock.triggerActions()
        idle()
        assertEquals(true, param.timerTextVisibility.value)
        repeat(2) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            idle()
        }
        // After two of three seconds nothing has been saved yet.
        assertNull(param.savedPath)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        // A second idle for work the first pass posted.
        idle()
        // The initial 0, then one value per second: 3, 2, 1.
        assertEquals(listOf(0, 3, 2, 1), texts)
        assertEquals(false, param.timerTextVisibility.value)
        assertTrue(File(param.savedPath!!).isFile)
        // After the countdown the text is hidden, the file exists and onEnd ran once.
        assertEquals(1, ends)
    }

    @Test
    fun fixingTheBackgroundAsksForTheFilteredPreviewOnly() {
        val param = param(phase = CameraPhase.BACKGROUND1)
        service.startCapture(param)
        idle()
        // BACKGROUND1 only asks for the filtered preview through a Once event and saves nothing.
        assertEquals(true, param.requestFilteredPreview.value?.getContentIfNotHandled())
        assertNull(param.savedPath)
        service.setFilter(FilterItem.items.first { it.title == "Mono" })
        // The preview is taken separately, and the Mono filter set after the request still shows
        // in it.
        val preview = service.capturePreviewImmediately()!!
        assertTrue(preview.height > preview.width)
        assertTrue(abs(Color.red(preview.getPixel(5, 5)) - Color.blue(preview.getPixel(5, 5))) < 12)
    }

    /**
     * Starts a capture, idles twice and decodes the saved file; savedPath!! fails when nothing was
     * saved.
     */
    private fun capture(
        ratio: CameraRatio = CameraRatio.RATIO43,
        rotation: CameraRotation = CameraRotation.BACK,
        orientation: ScreenOrientation = ScreenOrientation.NORMAL,
        watermark: Boolean = false
    ): Bitmap {
        val param = param(ratio, rotation, orientation, watermark)
        service.startCapture(param)
        idle()
        idle()
        val bytes = File(param.savedPath!!).readBytes()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Sound is muted, 100 of the 640-pixel camera view are hidden at the top, and onEnd counts
     * into ends. Each call gets fresh LiveData.
     */
    private fun param(
        ratio: CameraRatio = CameraRatio.RATIO43,
        rotation: CameraRotation = CameraRotation.BACK,
        orientation: ScreenOrientation = ScreenOrientation.NORMAL,
        watermark: Boolean = false,
        timer: TimerState = TimerState.NONE,
        phase: CameraPhase = CameraPhase.NORMAL
    ) = CaptureParam(
        null, null, null, app, orientation, rotation, ratio, true, watermark,
        me.talvalio.sovs.base.R.drawable.sovs_watermark_new, timer, { ends++ }, 100, 640, phase,
        MutableLiveData(false), MutableLiveData(0), null, MutableLiveData<Once<Boolean>>(),
        MutableLiveData<Once<Boolean>>()
    )

    /**
     * Subscribes so the switch actually runs, then idles for its posted work.
     */
    private fun rotate(rotation: CameraRotation) {
        service.rotateCamera(rotation).subscribe()
        idle()
    }

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun assertNear(expected: Int, actual: Int) {
        // Compares red, green and blue (shifts 16, 8 and 0) and ignores alpha; each channel may
        // differ by up to 11 levels to allow for JPEG loss, e.g. 0xC8 against 0xD2 passes (10),
        // 0xC8 against 0xD4 fails (12).
        val near = listOf(16, 8, 0).all { shift -> abs((expected shr shift and 0xFF) - (actual shr shift and 0xFF)) < 12 }
        assertTrue("expected ${Integer.toHexString(expected)}, was ${Integer.toHexString(actual)}", near)
    }
}
