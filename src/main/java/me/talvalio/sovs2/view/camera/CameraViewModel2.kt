/*
 * Holds the UI state of the camera screen as LiveData fields: filter and silhouette selection,
 * panel open flags, capture settings, sensor orientation and store lock state. Click handlers
 * change those fields or emit Once-wrapped events that the screen observes. A capture begins when
 * a handler sets isCaptureReady to false and emits a CaptureParam; the endCapture callback sets it
 * back to true, so at most one capture runs at a time. Lifecycle annotations tie sensor listening
 * to resume and pause and cancel pending work on stop. The silhouette tab index, item index and
 * per-pack red-dot flags are persisted through sp.
 */
package me.talvalio.sovs2.view.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Bitmap
import android.view.animation.LinearInterpolator

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations

import happy.mjstudio.billingcore.Pack

import io.reactivex.disposables.Disposable

import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.application.sp
import me.talvalio.sovs.base.camera.CameraViewModelContract
import me.talvalio.sovs.base.data.SeekBarState
import me.talvalio.sovs.base.utils.SettingUtil
import me.talvalio.sovs.base.widget.SensorOrientationChangeNotifier
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.data.SilhouetteItemImpl2

import org.mjstudio.core.debugE
import org.mjstudio.core.common.Once
import org.mjstudio.core.data.CameraItem
import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.CameraRotation
import org.mjstudio.core.data.CaptureParam
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.ScreenOrientation
import org.mjstudio.core.data.SilhouetteItem
import org.mjstudio.core.data.TimerState
import org.mjstudio.core.service.CaptureServiceImpl

class CameraViewModel2(private val mApplication: Application) : AndroidViewModel(mApplication),
    CameraViewModelContract {
    companion object {
        private val TAG = CameraViewModel2::class.java.simpleName
    }

    override var mLastRotateTime = System.currentTimeMillis()
    override var filterAnimationDirection: Boolean = false
    override val selectedFilterItem = MutableLiveData<FilterItem>(SettingUtil.getSelectedFilterItem())

    override val filterSeekBarY = MutableLiveData<Float>(0f)
    /**
     * Puts the progress text above the filter seek bar by subtracting the text view height. With
     * the seek bar at Y 500 and a height of 40, the text sits at 460.
     */
    override val filterProgressTextViewY: LiveData<Float> = Transformations.map(filterSeekBarY) {
        it - mApplication.resources.getDimension(R.dimen.filter_textview_progress_height)
    }
    override val zoomSeekBarY = MutableLiveData<Float>(0f)
    override val currentFilterIntensity = MutableLiveData<Int>(100)
    override val currentFilterIntensitySeekBarState = MutableLiveData<SeekBarState>(SeekBarState.NONSCROLL)
    val currentSilhouetteIdx = MutableLiveData<Int>(0)
    val currentSilhouetteIndexInPack = MutableLiveData<Int>(0)
    var isSelectedSilhouetteItem = false

    /**
     * Picks the start silhouette from settings. With auto-floating and maintain-previous both on,
     * it uses the saved tab and item. With only auto-floating on, it uses tab 0, item 1. Otherwise
     * it uses tab 0, item 0. This initializer writes currentSilhouetteIdx, so that field must be
     * declared above it or it would not yet be initialized.
     */
    override val selectedSilhouetteItem =
        MutableLiveData<SilhouetteItem>(
            try {
                if (sp.getBoolean("SETTING_AUTOFLOATING")) {
                    if (sp.getBoolean("SETTING_MAINTAIN_PREVIOUS")) {

                        val tabIdx = sp.getInt("SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX")
                        val itemIdx = sp.getInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX")
                        currentSilhouetteIdx.value = tabIdx
                        SilhouetteItemImpl2.silhouetteArrays[tabIdx][itemIdx]

                    } else {
                        SilhouetteItemImpl2.silhouetteArrays[0][1]
                    }
                } else {
                    SilhouetteItemImpl2.silhouetteArrays[0][0]
                }
            } catch (e: Exception) {
                // Any failure above lands here and selects tab 0, item 0, with the tab index
                // back at 0. That includes saved indices out of range for the current arrays.
                debugE(TAG, "catch")
                currentSilhouetteIdx.value = 0
                SilhouetteItemImpl2.silhouetteArrays[0][0]
            })

    /**
     * Gives null when the selected item is not a SilhouetteItemImpl2. Otherwise it asks the item's
     * pack for the location text at the item's index within its tab.
     */
    val selectedSilhouetteLocationText: LiveData<String?> =
        Transformations.map(selectedSilhouetteItem) {
            (it as? SilhouetteItemImpl2)?.pack?.getLocationInfomation((it as? SilhouetteItemImpl2)?.getSilhouetteIndexInTab()
                ?: 0)
        }
    override val filteredPreviewBitmapHolder = MutableLiveData<Bitmap>()

    override val currentTimerText = MutableLiveData<Int>(0)
    val isLockState = MutableLiveData<Boolean>(false)

    override val angleDisplayShow = MutableLiveData<Boolean>(false)
    val lockContainerBottomMargin = MutableLiveData<Float>(0f)
    override val isBackgroundMode = MutableLiveData<Boolean>(false)
    override val isMoreContainerOpen = MutableLiveData<Boolean>(false)
    override val isFilterOpen = MutableLiveData<Boolean>(false)
    override val isSilhouetteOpen = MutableLiveData<Boolean>(false)
    /**
     * The sheet starts translated away from its open position. openSilhouetteSheet animates it to
     * 0, and closeSilhouetteSheet animates it back to the sheet height.
     */
    val silhouetteSheetTranslationY = MutableLiveData<Int>(1200)
    override val isBottomOpen = MutableLiveData<Boolean>(false)

    val stickerVisible = MutableLiveData<Boolean>(true)
    override val filterBindingVisibility = MutableLiveData<Boolean>(false)
    override val filterValueTextViewVisibility = MutableLiveData<Boolean>(false)
    override val startCapture = MutableLiveData<Once<CaptureParam>>()
    override val clickSettingButton = MutableLiveData<Once<Boolean>>()
    override val clickAlbumButton = MutableLiveData<Once<Boolean>>()
    val clickStoreButton = MutableLiveData<Once<Boolean>>()
    val clickStoreButtonWithPack = MutableLiveData<Once<Pack>>()
    override val requestFilteredPreview = MutableLiveData<Once<Boolean>>()
    override val doubleTapSilhouetteItem = MutableLiveData<Once<Boolean>>()
    override val captureProcessStart = MutableLiveData<Once<Boolean>>()
    override val captureProcessEnd = MutableLiveData<Once<Boolean>>()
    val clickNewTab = MutableLiveData<Once<Pack>>()
    override var captureDelayDisposable: Disposable? = null
    override var captureProcessingDisposable: Disposable? = null
    override var captureTimerDisposable: Disposable? = null
    override var filterBindingVisibleDisposable: Disposable? = null
    /**
     * Time of the last silhouette tap. onClickItem compares it with the current time to detect a
     * double tap.
     */
    private var silhouetteItemTapTime = 0L
    /**
     * Capture gate. It is cleared when a capture starts and set again by endCapture or
     * disposeDisposables.
     */
    override var isCaptureReady = true
    override val cameraPhase = MutableLiveData<CameraPhase>(CameraPhase.NORMAL)
    override val cameraRotation = MutableLiveData<CameraRotation>(CameraRotation.BACK)
    override val cameraRotating = MutableLiveData<Boolean>(false)
    override val cameraRatio = MutableLiveData<CameraRatio>(CameraRatio.RATIO43)
    override val isFlashMode = MutableLiveData<Boolean>(false)
    override val isBrightnessMode = MutableLiveData<Boolean>(false)
    override val isGridMode = MutableLiveData<Boolean>(SettingUtil.getGrid())
    override val currentBrightnessIntensity = MutableLiveData<Int>(50)
    override val currentTimerState = MutableLiveData<TimerState>(SettingUtil.getTimer())
    override val currentTimerTextVisibility = MutableLiveData<Boolean>(false)
    override val currentZoomValue = MutableLiveData<Int>(0)
    override val currentZoomSeekBarState = MutableLiveData<SeekBarState>(SeekBarState.NONSCROLL)
    override var orientationNotifier: SensorOrientationChangeNotifier? = null
    override val orientationListener = object : SensorOrientationChangeNotifier.OrientationListener {
        override fun onOrientationChange(orientation: Int) {
            // Converts the sensor's integer orientation to ScreenOrientation and signals observers
            // that it changed.
            currentOrientation.value = ScreenOrientation.convertIntToMember(orientation)
            notifyOrientationChanged.value = Once(true)
        }
    }
    override val angleListener = object : SensorOrientationChangeNotifier.AngleListener {
        override fun onZAngleChange(zAngle: Float) {
            // Scales the raw Z angle by 50 for display, so a zAngle of 0.2 becomes 10.
            currentZAngle.value = 50f * zAngle
            debugE(TAG, zAngle.toString())
        }
    }
    override var currentOrientation = MutableLiveData<ScreenOrientation>(ScreenOrientation.NORMAL)
    override var currentZAngle = MutableLiveData<Float>(0f)
    override val notifyOrientationChanged = MutableLiveData<Once<Boolean>>()

    /**
     * In the BACKGROUND2 phase this button cancels the background. In any other phase it starts a
     * capture that keeps the current phase.
     */
    override fun onCLickFixedButton() {
        if (cameraPhase.value != CameraPhase.BACKGROUND2)
            captureFixed()
        else onClickCancelBackgroundButton()
    }


    init {
        // Runs while the fields below are still being initialized, so initRedDotState must not
        // read fields declared later in the class, such as buyText.
        initRedDotState()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun startListenOrientationChange() {
        // A new notifier is created on every resume, and pause drops it to null.
        orientationNotifier = SensorOrientationChangeNotifier(mApplication)
        orientationNotifier?.addOrientationListener(orientationListener)
        // The angle display and the angle listener both depend on the SETTING_ANGLE_STANDARD
        // setting.
        angleDisplayShow.value = sp.getBoolean("SETTING_ANGLE_STANDARD")
        if (sp.getBoolean("SETTING_ANGLE_STANDARD")) {
            orientationNotifier?.addAngleListener(angleListener)
        }
        // Pushes the notifier's current orientation right away, so the state is correct before the
        // first sensor callback; it falls back to 0 when there is no notifier.
        orientationListener.onOrientationChange(orientationNotifier?.orientation ?: 0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun stopListenOrientationChange() {
        orientationNotifier?.removeOrientationListener(orientationListener)
        // The angle listener is removed only when the setting is still on at pause time.
        if (sp.getBoolean("SETTING_ANGLE_STANDARD")) {
            orientationNotifier?.removeAngleListener(angleListener)
        }
        orientationNotifier = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disposeDisposables() {
        captureDelayDisposable?.dispose()
        // Reopens the capture gate, so a capture cancelled by stop does not leave the capture
        // button blocked.
        isCaptureReady = true
        captureTimerDisposable?.dispose()
        captureProcessingDisposable?.dispose()
    }


    /////////////////////////////onClick MainSetting/////////////////////////////
    override fun onClickFilterButton() {
        // Ignored while viewGeneralClickable is false, as are the other guarded click handlers.
        if (!viewGeneralClickable)
            return
        isMoreContainerOpen.value = false
        // The !! relies on the field's non-null start value. Closing the filter panel also cancels
        // the pending visibility timer and hides the intensity binding.
        isFilterOpen.value = isFilterOpen.value!!.not()
        if (isFilterOpen.value == false) {
            filterBindingVisibleDisposable?.dispose()
            filterBindingVisibility.value = false
        }
    }

    override fun onClickSilhouetteButton() {

        if (!viewGeneralClickable) {
            return
        }
        isMoreContainerOpen.value = false
        // Only toggles the flag. The screen observes it and moves the sheet through
        // openSilhouetteSheet or closeSilhouetteSheet.
        isSilhouetteOpen.value = isSilhouetteOpen.value!!.not()
    }

    /**
     * 실루엣 시트를 열고 닫을 때 호출한다.
     * 애니메이션이 동작하는 동안 silhouetteSheetTranslationY 값이 갱신된다 (MutableLiveData)
     */
    fun openSilhouetteSheet() {
        // Opens the sheet by animating from the full sheet height down to 0.
        animateSilhouetteSheet(SOVSApplication.SILHOUETTE_SHEET_HEIGHT, 0)
    }

    fun closeSilhouetteSheet() {
        isMoreContainerOpen.value = false
        // Starts from the current translation rather than the open position, so a close during an
        // open continues from wherever the sheet is.
        animateSilhouetteSheet(silhouetteSheetTranslationY.value!!, SOVSApplication.SILHOUETTE_SHEET_HEIGHT)
    }

    /**
     * Set and cleared by the animator listener in animateSilhouetteSheet. Only calls with canBlock
     * set read it.
     */
    private var isSilhouetteSheetAnimating = false

    fun animateSilhouetteSheet(
        startValue: Int,
        endValue: Int,
        duration: Long? = null,
        canBlock: Boolean = false
    ) {
        // When canBlock is false, which is the default, a new animator starts even while another
        // is running. Both then write silhouetteSheetTranslationY.
        if (isSilhouetteSheetAnimating && canBlock)
            return

        val animationDuration =
            duration ?: mApplication.resources.getInteger(R.integer.anim_short).toLong()
        val animator = ValueAnimator.ofInt(startValue, endValue)
        animator.duration = animationDuration
        // Each frame writes the current Int value, so observers move the sheet step by step.
        animator.addUpdateListener { animation ->
            silhouetteSheetTranslationY.value = animation.animatedValue as Int
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isSilhouetteSheetAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isSilhouetteSheetAnimating = false
            }
        })
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
    /////////////////////////////onClick MainSetting 끝/////////////////////////////

    /////////////////////////////onClick CameraItem/////////////////////////////
    override fun onClickItem(item: CameraItem) {
        if (!viewGeneralClickable)
            return

        if (item is FilterItem) {
            if (selectedFilterItem.value != item) {
                // True when the new filter comes later in FilterItem.items than the current one.
                // Going from index 2 to index 5 gives true, and from 5 to 2 gives false.
                this.filterAnimationDirection =
                    FilterItem.items.indexOf(item) > FilterItem.items
                        .indexOf(selectedFilterItem.value!!)
                selectedFilterItem.value = item
                SettingUtil.updateSelectedFilterItem(item)
            } else {

                // Tapping the selected filter again toggles the intensity controls. Hiding them
                // also hides the value text, and showing them leaves the value text as it is.
                filterBindingVisibleDisposable?.dispose()
                if (filterBindingVisibility.value == true) {
                    filterBindingVisibility.value = false
                    filterValueTextViewVisibility.value = false
                } else {
                    filterBindingVisibility.value = true
                }
            }

        } else if (item is SilhouetteItem) {
            // Two taps within 300 ms emit a double-tap event. With the last tap at 1000 ms and
            // this one at 1250 ms, the gap is 250 ms, so the event fires. This check runs before
            // the same-item return, so double-tapping the selected item also counts.
            if (System.currentTimeMillis() - silhouetteItemTapTime <= 300)
                doubleTapSilhouetteItem.value = Once(true)

            silhouetteItemTapTime = System.currentTimeMillis()

            // The tap time was already updated, so a third quick tap can still be detected as a
            // double tap.
            if (selectedSilhouetteItem.value == item) return // 같은 아이템 클릭
            isSelectedSilhouetteItem = true

            selectedSilhouetteItem.value = item
            // A locked item is still selected, but its sticker is hidden and it is not saved to
            // settings. An unlocked item updates the in-pack index and is saved. Its sticker is
            // shown unless it is the first item, in which case visibility is left unchanged.
            if (isLockedItem(item)) {
                stickerVisible.value = false
            } else {
                currentSilhouetteIndexInPack.value = item.getSilhouetteIndexInTab()
                saveCurrentSilhouetteForSetting()
                if (!item.isFirstItem) {
                    stickerVisible.value = true
                }
            }
        } else {
            throw IllegalArgumentException("onClickItem")
        }
    }

    fun setCurrentSilhouetteTabIndex(index: Int) {
        currentSilhouetteIdx.value = index

        // Looks up the pack for the new tab. Lock state and button text follow whether that pack
        // is purchased.
        var currentPack =
            SilhouetteItemImpl2.getCurrentPackWithIndex(currentSilhouetteIdx.value!!)

        isLockState.value = storeService.checkPurchased(currentPack).not()
        buyText.value = getBuyButtonText()
        debugE(TAG, index)
    }

    /**
     * Writes the keys that the selectedSilhouetteItem initializer reads back on the next launch.
     * Missing values are stored as 0.
     */
    override fun saveCurrentSilhouetteForSetting() {
        val tabIdx = currentSilhouetteIdx.value ?: 0
        val itemIdx = selectedSilhouetteItem.value?.getSilhouetteIndexInTab() ?: 0
        sp.putInt("SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX", tabIdx)
        sp.putInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX", itemIdx)
    }

    /////////////////////////////onClick CameraItem 끝/////////////////////////////

    /////////////////////////////onClick Capture/////////////////////////////
    override fun onClickCaptureButton() {
        if (!viewGeneralClickable)
            return
        // Blocks a second capture until endCapture or disposeDisposables reopens the gate.
        if (!isCaptureReady)
            return


        isMoreContainerOpen.value = false
        isCaptureReady = false

        // Stores the start time in a static field of CaptureServiceImpl.
        CaptureServiceImpl.startTime = System.currentTimeMillis()
        System.gc()
        // Passes the timer, progress and preview LiveData along with endCapture, so the capture
        // code reports back through this view model. Any phase other than BACKGROUND2 is sent as
        // NORMAL.
        startCapture.value = Once(
            CaptureParam(
                null,
                null, null, mApplication,
                currentOrientation.value ?: ScreenOrientation.NORMAL,
                cameraRotation.value ?: CameraRotation.BACK,
                cameraRatio.value ?: CameraRatio.RATIO43,
                sp.getBoolean("SETTING_MUTE"),
                sp.getBoolean("SETTING_WATERMARK"),
                R.drawable.sovs_watermark_new,
                currentTimerState.value ?: TimerState.NONE,
                endCapture,
                SOVSApplication.TOP_HIDE_VIEW_HEIGHT,
                SOVSApplication.CAMERA_VIEW_HEIGHT,
                if (cameraPhase.value != CameraPhase.BACKGROUND2) CameraPhase.NORMAL else CameraPhase.BACKGROUND2,
                currentTimerTextVisibility,
                currentTimerText,
                captureTimerDisposable,
                captureProcessStart,
                requestFilteredPreview
            )
        )
    }

    /**
     * Same as onClickCaptureButton, except the current phase is passed as it is. It is reached
     * only from onCLickFixedButton when the phase is not BACKGROUND2.
     */
    private fun captureFixed() {
        if (!viewGeneralClickable)
            return
        if (!isCaptureReady)
            return

        isMoreContainerOpen.value = false
        isCaptureReady = false

        CaptureServiceImpl.startTime = System.currentTimeMillis()
        System.gc()
        startCapture.value = Once(
            CaptureParam(
                null,
                null, null, mApplication,
                currentOrientation.value ?: ScreenOrientation.NORMAL,
                cameraRotation.value ?: CameraRotation.BACK,
                cameraRatio.value ?: CameraRatio.RATIO43,
                sp.getBoolean("SETTING_MUTE"),
                sp.getBoolean("SETTING_WATERMARK"),
                R.drawable.sovs_watermark_new,
                currentTimerState.value ?: TimerState.NONE,
                endCapture,
                SOVSApplication.TOP_HIDE_VIEW_HEIGHT,
                SOVSApplication.CAMERA_VIEW_HEIGHT,
                cameraPhase.value ?: CameraPhase.NORMAL,
                currentTimerTextVisibility,
                currentTimerText,
                captureTimerDisposable,
                captureProcessStart,
                requestFilteredPreview
            )
        )
    }

    /**
     * Reopens the capture gate and signals the end of the capture. It uses postValue, so it can be
     * called from a thread other than the main thread.
     */
    private val endCapture = {
        debugE(TAG, "endCapture")
        isCaptureReady = true
        captureProcessEnd.postValue(Once(true))
        System.gc()
    }
    /////////////////////////////onClick Capture 끝/////////////////////////////

    fun onResponseFilteredPreview(filteredBitmap: Bitmap) {
        // Keeps the filtered frame, opens the silhouette panel if it is closed, and switches to
        // the BACKGROUND2 phase. Calling endCapture then reopens the gate for the next capture.
        filteredPreviewBitmapHolder.value = filteredBitmap
        if (isSilhouetteOpen.value == false)
            onClickSilhouetteButton()
        cameraPhase.value = CameraPhase.BACKGROUND2
        endCapture()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the same pending work as the ON_STOP handler when the view model is destroyed.
        disposeDisposables()
    }

    fun onClickStoreButton() {
        isMoreContainerOpen.value = false
        clickStoreButton.value = Once(true)
    }


    fun onClickStoreButtonWithPack() {
        isMoreContainerOpen.value = false
        // Emits the pack of the current tab. The !! relies on currentSilhouetteIdx always holding
        // a value.
        clickStoreButtonWithPack.value = Once(SilhouetteItemImpl2.getCurrentPackWithIndex(currentSilhouetteIdx.value!!))
    }

    /**
     * Shows "LOCK" until setCurrentSilhouetteTabIndex sets the first real title.
     */
    val buyText = MutableLiveData("LOCK")

    // The first three items of every tab are always free
    fun isLockedItem(silhouetteItem: SilhouetteItem) =
        (silhouetteItem.getSilhouetteIndexInTab() in (0..2)).not()
                && storeService.checkPurchased((silhouetteItem as SilhouetteItemImpl2).pack).not()


    fun getBuyButtonText(): String {
        val pack = SilhouetteItemImpl2.getCurrentPackWithIndex(currentSilhouetteIdx.value!!)
        // Uppercases the store title of the current tab's pack with the default locale.
        return storeService.getTitleWithId(pack.id).toUpperCase()
    }

    fun initRedDotState() {


        // Visits every pack that is not in the new-pack list. Each one not yet flagged emits
        // clickNewTab. These run during construction, so observers that attach later receive only
        // the last value set.
        for (pack in Pack.getAllPacks() - Pack.getAllNewPacks()) {
            setRedDotState(pack)
        }
    }

    /**
     * True while the stored flag for this pack is false, meaning the pack has not been marked yet.
     */
    fun getRedDotState(pack: Pack) = sp.getBoolean("REDDOT123981239123" + pack.id).not()

    fun setRedDotState(pack: Pack) {
        // Emits only while the flag is false, then stores true, so each pack emits at most once.
        if(getRedDotState(pack))
            clickNewTab.value = Once(pack)
        sp.putBoolean("REDDOT123981239123" + pack.id,true)
    }


}
