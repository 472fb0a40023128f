/*
 * Exercises CameraActivity's camera fragment under Robolectric with native graphics. Tests drive
 * its view model and views, then check saved settings, the camera device state and the activities
 * it starts. RxJava's computation scheduler is replaced by a TestScheduler, so timed work only
 * moves when tick or triggerActions advances it, while io work runs at once on the calling thread.
 * setUp installs both handlers before any activity exists, and tearDown resets them. Most checks
 * idle the main looper after an action, because the results arrive through posted work.
 */
package me.talvalio.sovs2.view.camera

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import happy.mjstudio.billingcore.Pack
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.view.CameraView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.application.sp
import me.talvalio.sovs.base.service.CameraServiceFotoapparatImpl
import me.talvalio.sovs.base.utils.FavouriteUtil
import me.talvalio.sovs.base.utils.SettingUtil
import me.talvalio.sovs.base.widget.FloatingTutorialView
import me.talvalio.sovs2.R
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.view.CameraActivity
import me.talvalio.sovs2.view.camera.pager.SilhouetteAdapter
import me.talvalio.sovs2.view.camera.pager.SilhouettePagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.TimerState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraFragmentTest {

    /**
     * A virtual clock for every computation-scheduler task. Nothing timed runs until the clock is
     * advanced.
     */
    private val clock = TestScheduler()
    private lateinit var controller: ActivityController<CameraActivity>
    private lateinit var activity: CameraActivity
    private lateinit var camera: CameraFragment
    /**
     * A getter, so it always reads the view model of the fragment found by the latest start.
     */
    private val vm get() = camera.mViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // trampoline runs io work on the caller, so it finishes inside the call that scheduled it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun start(vararg settings: String) {
        controller = Robolectric.buildActivity(CameraActivity::class.java).create()
        // Settings are written after create but before start and resume, so a test can turn one on
        // for the fragment's first start.
        settings.forEach { sp.putBoolean(it, true) }
        controller.start().resume().visible()
        activity = controller.get()
        idle()
        // The activity's first fragment is a host whose first child is the camera screen. The cast
        // fails if that order changes.
        camera = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as CameraFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the virtual clock, then drains the main looper, because work the timers trigger
     * posts back to the UI.
     */
    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        idle()
    }

    /**
     * The CameraView is the first child of the camera_base root. The tests read the camera device
     * from it.
     */
    private val cameraView get() = (camera.mBinding.cameraBase.root as ViewGroup).getChildAt(0) as CameraView

    @Test
    fun pickedSilhouetteFloatsAndItsPlacementIsKept() {
        // SETTING_MAINTAIN_PREVIOUS is turned on, and the test then expects the sticker's point
        // and flip to be saved in SettingUtil.
        start("SETTING_MAINTAIN_PREVIOUS")
        val sticker = camera.mBinding.cameraAdditive.stickerView
        vm.onClickItem(SilhouetteItemImpl2.silhouetteArrays[1][1])
        idle()
        assertEquals(View.VISIBLE, sticker.visibility)
        // Enabled directly so the sticker accepts the touches below.
        sticker.isEnabled = true
        val t = SystemClock.uptimeMillis()
        // A down, a move of 60 by 40 pixels, and an up drag the sticker, after which a point must
        // be saved.
        sticker.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        sticker.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160f, 140f, 0))
        sticker.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160f, 140f, 0))
        assertNotNull(SettingUtil.getPoint())
        // Two taps 100 ms apart at the new spot must leave the saved flip set to true.
        for (dt in listOf(500L, 600L)) {
            sticker.onTouchEvent(MotionEvent.obtain(t + dt, t + dt, MotionEvent.ACTION_DOWN, 160f, 140f, 0))
            sticker.onTouchEvent(MotionEvent.obtain(t + dt, t + dt + 30, MotionEvent.ACTION_UP, 160f, 140f, 0))
        }
        assertTrue(SettingUtil.getFlip())
    }

    @Test
    fun captureWaitsForTheTimerThenSavesAndReenablesTheButton() {
        start()
        vm.currentTimerState.value = TimerState.THREE
        // listFiles can return null, for example when the directory does not exist, and that case
        // is counted as 0 files.
        val before = CameraServiceFotoapparatImpl.pictureDirectory().listFiles()?.size ?: 0
        camera.onVolumeKeyDown()
        idle()
        // triggerActions runs the computation tasks due at the current virtual time without moving
        // the clock.
        clock.triggerActions()
        idle()
        assertEquals(true, vm.currentTimerTextVisibility.value)
        // the countdown's visibility drives the timer count, not the filter title
        assertEquals(View.GONE, camera.mBinding.cameraAdditive.textViewFilterAnimation.visibility)
        assertFalse(vm.isCaptureReady)
        // Advancing three virtual seconds ends the THREE countdown. Exactly one picture file must
        // then be added and capture allowed again.
        tick(3)
        idle()
        assertEquals(before + 1, CameraServiceFotoapparatImpl.pictureDirectory().listFiles()!!.size)
        assertTrue(vm.isCaptureReady)
    }

    @Test
    fun cameraControlsReachTheCameraAndAreKept() {
        start()
        vm.onClickFlashButton()
        vm.onClickGridButton()
        vm.onClickTimerButton()
        vm.onClickRatioButton()
        // Set to 0 before the rotation click, which the test needs for the lens switch to take
        // place.
        vm.mLastRotateTime = 0
        vm.onClickRotationButton()
        idle()
        // After one click each, flash is at torch, grid is on, the timer is at THREE, the ratio is
        // 1:1 and the front lens is used. Flash and lens are read from the camera device, the rest
        // from settings or the view model.
        val device = cameraView.camera!!
        assertTrue(device.flash.toString().contains("Torch", ignoreCase = true))
        assertTrue(SettingUtil.getGrid())
        assertEquals(TimerState.THREE, SettingUtil.getTimer())
        assertEquals(CameraRatio.RATIO11, vm.cameraRatio.value)
        assertEquals(LensPosition.Front, device.lensPosition)
    }

    @Test
    fun filtersFollowTapsSwipesAndKeepTheirIntensity() {
        start()
        // Tapping item 3 selects it and saves it at once.
        vm.onClickItem(FilterItem.items[3])
        assertEquals(FilterItem.items[3], SettingUtil.getSelectedFilterItem())
        val t = SystemClock.uptimeMillis()
        val view = cameraView
        // Touches go to the camera view at y 300, with times offset from one start time so the
        // swipe has a speed.
        fun touch(action: Int, dt: Long, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, x, 300f, 0))
        // A right-to-left swipe of 300 pixels moves the selection from item 3 to the next filter,
        // item 4.
        touch(MotionEvent.ACTION_DOWN, 0, 400f)
        touch(MotionEvent.ACTION_MOVE, 30, 250f)
        touch(MotionEvent.ACTION_UP, 60, 100f)
        assertEquals(FilterItem.items[4], vm.selectedFilterItem.value)
        idle()

        // Setting 48 reads back as 50, so the value is snapped as it is set.
        vm.currentFilterIntensity.value = 48
        idle()
        assertEquals(50, vm.currentFilterIntensity.value)
        val bar = camera.mBinding.cameraFilter.seekBarFilterIntensity
        // The bar's position is read in window coordinates, so it includes its parents' offsets.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // the bar shows in the band below the 1:1 square, above the bottom container
        val band = SOVSApplication.CAMERA_VIEW_HEIGHT - SOVSApplication.BOTTOM_HIDE_VIEW_HEIGHT - bar.height..SOVSApplication.CAMERA_VIEW_HEIGHT
        assertTrue(at[1] in band)
        vm.currentFilterIntensity.value = 70
        // Stopping the change saves the intensity as a fraction under the filter's text, so 70
        // becomes 0.7f.
        vm.onFilterIntensityChangeStop()
        assertEquals(0.7f, sp.getFloat(FilterItem.items[4].text))
    }

    @Test
    fun lockedSilhouetteHidesTheStickerAndOffersThePack() {
        start()
        // Finds the first tab with at least six items whose sixth item is locked, so the test does
        // not depend on which pack is locked. indexOfFirst gives -1 if there is none.
        val tab = SilhouetteItemImpl2.silhouetteArrays.indexOfFirst { it.size > 5 && vm.isLockedItem(it[5]) }
        vm.setCurrentSilhouetteTabIndex(tab)
        vm.onClickItem(SilhouetteItemImpl2.silhouetteArrays[tab][5])
        idle()
        // A locked pick sets the lock state, hides the sticker and shows the tab's pack name as
        // the buy text.
        assertEquals(true, vm.isLockState.value)
        assertEquals(false, vm.stickerVisible.value)
        assertEquals(SilhouetteItemImpl2.getCurrentPackWithIndex(tab).name, vm.buyText.value!!.trim())
    }

    @Test
    fun sheetTabsStayInStepWithTheirPacks() {
        start()
        val tabs = camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette
        val count = tabs.tabCount
        // Tabs sit one position after their array index, so osaka + 1 is OSAKA's tab.
        val osaka = SilhouetteItemImpl2.silhouetteArrays.indexOfFirst { (it.first() as SilhouetteItemImpl2).pack == Pack.OSAKA }
        // The red dot shows before OSAKA's tab is visited and is gone after.
        assertTrue(vm.getRedDotState(Pack.OSAKA))
        tabs.getTabAt(osaka + 1)!!.select()
        idle()
        assertFalse(vm.getRedDotState(Pack.OSAKA))

        // Neither selecting tab 1 nor paging to item 1 moves the selection off OSAKA's tab, and
        // the pager stays on OSAKA's page.
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(osaka + 1, tabs.selectedTabPosition)
        val pager = camera.mBinding.viewPagerSilhouette
        pager.setCurrentItem(1, true)
        idle()
        assertEquals(osaka + 1, tabs.selectedTabPosition)
        assertEquals(osaka + 1, pager.currentItem)

        // The store button passes the current tab's pack as the selectPack extra.
        vm.onClickStoreButtonWithPack()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Pack.OSAKA, intent.getParcelableExtra<Pack>("selectPack"))

        // A pause and resume must not add the tabs again or add a second item decoration to the
        // bottom list.
        controller.pause().resume()
        idle()
        assertEquals(count, tabs.tabCount)
        assertEquals(1, camera.mBinding.cameraBottom.recyclerViewCamera.itemDecorationCount)
    }

    @Test
    fun longPressMakesAFavouriteThatTheFavouritesTabShows() {
        start()
        // currentFragment is the page on screen. Its list is laid out by hand so that its cells
        // exist.
        val page = (camera.mBinding.viewPagerSilhouette.adapter as SilhouettePagerAdapter).currentFragment!!
        val list = page.getRecyclerView()!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val item = SilhouetteItemImpl2.silhouetteArrays[1][1] as SilhouetteItemImpl2
        // Child 1 is the cell of silhouetteArrays[1][1]. A long press must save it in
        // favouritesV2, keyed by resId with its preview as the value.
        list.getChildAt(1).performLongClick()
        idle()
        assertEquals(item.previewResId, FavouriteUtil.favouritesV2[item.resId])
        camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette.getTabAt(1)!!.select()
        idle()
        assertEquals(1, camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette.selectedTabPosition)

        // an item without a picture opens its link once, from its own cell
        val linked = SilhouetteItemImpl2(0, null, null, 0, Pack.SOVS)
        (list.adapter as SilhouetteAdapter).updateItems(listOf(linked) + SilhouetteItemImpl2.silhouetteArrays[1])
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Selecting it must start exactly one activity, since the second read of
        // nextStartedActivity finds none.
        vm.selectedSilhouetteItem.value = linked
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun draggingATabOntoAnotherSwapsThemAndKeepsTheOrder() {
        start()
        // TabLayout keeps its tab views in an inner strip, which is its first child.
        val strip = camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette.getChildAt(0) as ViewGroup
        val from = camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette.getTabAt(3)!!.customView!!
        val packs = SilhouetteItemImpl2.silhouetteArrays.map { (it.first() as SilhouetteItemImpl2).pack }
        val fromRect = android.graphics.Rect().also { from.getGlobalVisibleRect(it) }
        val toRect = android.graphics.Rect().also { strip.getChildAt(4).getGlobalVisibleRect(it) }
        // DragEvent has no public factory, so the obtain overload with the most parameters is
        // found by reflection and filled by parameter type.
        val obtain = android.view.DragEvent::class.java.declaredMethods.filter { it.name == "obtain" }.maxByOrNull { it.parameterCount }!!
        fun drag(action: Int, x: Float, y: Float, view: View = from): Boolean {
            // Ints are taken in order as the action then 0, and floats as x, y, 0 and 0. Booleans
            // get false, an Object parameter gets the view's tag, and any other type gets null.
            val ints = mutableListOf(action, 0)
            val floats = mutableListOf(x, y, 0f, 0f)
            val args = obtain.parameterTypes.map {
                when (it) {
                    Int::class.javaPrimitiveType -> ints.removeAt(0)
                    Float::class.javaPrimitiveType -> floats.removeAt(0)
                    Boolean::class.javaPrimitiveType -> false
                    Any::class.java -> view.tag
                    else -> null
                }
            }
            // Dispatching straight to the view returns whether its drag listener accepted the
            // event.
            return view.dispatchDragEvent(obtain.invoke(null, *args.toTypedArray()) as android.view.DragEvent)
        }
        val favourites = camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette.getTabAt(1)!!.customView!!
        // A drag that starts on the favourites tab must be refused.
        assertFalse(drag(android.view.DragEvent.ACTION_DRAG_STARTED, 1f, 1f, favourites))
        drag(android.view.DragEvent.ACTION_DRAG_STARTED, 1f, 1f)
        // The location is relative to the dragged tab: the target's center minus the source's
        // top-left, which lands on strip child 4.
        drag(android.view.DragEvent.ACTION_DRAG_LOCATION, (toRect.centerX() - fromRect.left).toFloat(), (toRect.centerY() - fromRect.top).toFloat())
        drag(android.view.DragEvent.ACTION_DRAG_ENDED, 0f, 0f)
        idle()
        val swapped = SilhouetteItemImpl2.silhouetteArrays.map { (it.first() as SilhouetteItemImpl2).pack }
        // Dropping tab 3 onto strip child 4 swaps array entries 2 and 3, because each tab sits one
        // after its array index.
        assertEquals(packs[3], swapped[2])
        assertEquals(packs[2], swapped[3])
        // The new order is saved per position, so position 2 now holds the pack that was at 3.
        assertEquals(packs[3].name, sp.getString("SEQUENCE_PACK_2"))
        // a lost entry takes the one pack that no other entry holds
        sp.putString("SEQUENCE_PACK_2", "")
        // After entry 2 is blanked, loadPackSequence must still rebuild the same order.
        assertEquals(swapped, SilhouetteItemImpl2.loadPackSequence().map { (it.first() as SilhouetteItemImpl2).pack })
    }

    @Test
    fun backgroundModeFixesAFilteredPreviewAndReleasesIt() {
        start()
        // Background mode starts in BACKGROUND1. The fixed button moves it to BACKGROUND2 with a
        // filtered preview bitmap held, and a second press returns it to BACKGROUND1.
        vm.onClickBackgroundText()
        idle()
        assertEquals(CameraPhase.BACKGROUND1, vm.cameraPhase.value)
        assertEquals(true, vm.isBackgroundMode.value)
        vm.onCLickFixedButton()
        idle()
        // Idled twice, so that work posted during the first pass also runs before the checks.
        idle()
        assertEquals(CameraPhase.BACKGROUND2, vm.cameraPhase.value)
        assertNotNull(vm.filteredPreviewBitmapHolder.value)
        vm.onCLickFixedButton()
        idle()
        assertEquals(CameraPhase.BACKGROUND1, vm.cameraPhase.value)
        vm.onClickNormalText()
        idle()
        assertEquals(false, vm.isBackgroundMode.value)
    }

    @Test
    fun tutorialShowsOnceWhenTheSheetFirstOpensAndTakesAPickFromTheList() {
        start()
        vm.onClickSilhouetteButton()
        // idleFor moves the looper clock one second, so delayed posts due by then run and the
        // tutorial view is added.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, camera.mBinding.containerTutorial.childCount)
        assertTrue(sp.getBoolean("REQUIRE_TUTORIAL"))
        val tutorial = camera.mBinding.containerTutorial.getChildAt(0) as FloatingTutorialView
        val list = (camera.mBinding.viewPagerSilhouette.adapter as SilhouettePagerAdapter).currentFragment!!.getRecyclerView()!!
        // Sends a down and an up at the view's center through the window's decor view, so the
        // touch passes through the whole view tree, tutorial overlay included.
        fun tap(view: View) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            val t = SystemClock.uptimeMillis()
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        }
        // A tap on the list moves the tutorial to the pick step. A tap on cell 1 then picks that
        // silhouette and moves the tutorial on to capture.
        tap(list)
        assertEquals(FloatingTutorialView.Phase.SELECT_SILHOUETTE, tutorial.currentPhase)
        tap(list.getChildAt(1))
        assertEquals(SilhouetteItemImpl2.silhouetteArrays[1][1], vm.selectedSilhouetteItem.value)
        assertEquals(FloatingTutorialView.Phase.CAPTURE, tutorial.currentPhase)
    }

    @Test
    fun turningThePhoneTurnsTheIconsAndTheLevelShowsWhenAsked() {
        start("SETTING_ANGLE_STANDARD")
        val flash = camera.mBinding.cameraMore.buttonFlash
        assertEquals(View.VISIBLE, camera.mBinding.cameraMore.viewAngleDisplay.visibility)
        // A 90-degree turn must rotate the flash icon to -90. The one-second idle lets delayed
        // updates finish.
        vm.orientationListener.onOrientationChange(90)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(-90f, flash.rotation)
        // Turning the setting off, then pausing and resuming, must hide the level view, so the
        // setting is read again on resume.
        sp.putBoolean("SETTING_ANGLE_STANDARD", false)
        controller.pause().resume()
        idle()
        assertTrue(camera.mBinding.cameraMore.viewAngleDisplay.visibility != View.VISIBLE)
    }

    @Test
    fun backClosesSheetsInOrderThenExitsOnTheSecondPress() {
        start()
        sp.putBoolean("REQUIRE_TUTORIAL", true)
        vm.onClickSilhouetteButton()
        vm.onClickFilterButton()
        idle()
        // Back closes the silhouette sheet first and the filter sheet second. The third press only
        // shows the exit toast, and the fourth finishes the activity.
        activity.onBackPressed()
        assertEquals(false, vm.isSilhouetteOpen.value)
        activity.onBackPressed()
        assertEquals(false, vm.isFilterOpen.value)
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.exit_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
