package me.talvalio.sovs.base.camera

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.Disposable
import me.talvalio.sovs.base.application.sp
import me.talvalio.sovs.base.data.SeekBarState
import me.talvalio.sovs.base.widget.SensorOrientationChangeNotifier
import org.mjstudio.core.common.Once
import org.mjstudio.core.common.rxSingleTimer
import org.mjstudio.core.data.CameraItem
import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.CameraRotation
import org.mjstudio.core.data.CaptureParam
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.ScreenOrientation
import org.mjstudio.core.data.SilhouetteItem
import org.mjstudio.core.data.TimerState

/**
 * The camera screen's view model as the base module's fragment, layouts and bindings see it. The app's
 * view model supplies the state; the camera-control handlers shared by every app have default bodies
 * here. Every handler does nothing while viewGeneralClickable is false.
 */
interface CameraViewModelContract : LifecycleObserver {

    //region State supplied by the implementation
    var mLastRotateTime: Long
    var filterAnimationDirection: Boolean
    val selectedFilterItem: MutableLiveData<FilterItem>

    val filterSeekBarY: MutableLiveData<Float>
    val filterProgressTextViewY: LiveData<Float>
    val zoomSeekBarY: MutableLiveData<Float>
    val currentFilterIntensity: MutableLiveData<Int>
    val currentFilterIntensitySeekBarState: MutableLiveData<SeekBarState>

    val selectedSilhouetteItem: MutableLiveData<SilhouetteItem>
    val filteredPreviewBitmapHolder: MutableLiveData<Bitmap>
    val currentTimerText: MutableLiveData<Int>
    val angleDisplayShow: MutableLiveData<Boolean>

    val isBackgroundMode: MutableLiveData<Boolean>
    val isMoreContainerOpen: MutableLiveData<Boolean>
    val isFilterOpen: MutableLiveData<Boolean>
    val isSilhouetteOpen: MutableLiveData<Boolean>
    val isBottomOpen: MutableLiveData<Boolean>

    val filterBindingVisibility: MutableLiveData<Boolean>
    val filterValueTextViewVisibility: MutableLiveData<Boolean>
    val startCapture: MutableLiveData<Once<CaptureParam>>
    val clickSettingButton: MutableLiveData<Once<Boolean>>
    val clickAlbumButton: MutableLiveData<Once<Boolean>>
    val requestFilteredPreview: MutableLiveData<Once<Boolean>>
    val doubleTapSilhouetteItem: MutableLiveData<Once<Boolean>>
    val captureProcessStart: MutableLiveData<Once<Boolean>>
    val captureProcessEnd: MutableLiveData<Once<Boolean>>

    var captureDelayDisposable: Disposable?
    var captureProcessingDisposable: Disposable?
    var captureTimerDisposable: Disposable?
    var filterBindingVisibleDisposable: Disposable?
    var isCaptureReady: Boolean

    val cameraPhase: MutableLiveData<CameraPhase>
    val cameraRotation: MutableLiveData<CameraRotation>
    val cameraRotating: MutableLiveData<Boolean>
    val cameraRatio: MutableLiveData<CameraRatio>
    val isFlashMode: MutableLiveData<Boolean>
    val isBrightnessMode: MutableLiveData<Boolean>
    val isGridMode: MutableLiveData<Boolean>
    val currentBrightnessIntensity: MutableLiveData<Int>
    val currentTimerState: MutableLiveData<TimerState>
    val currentTimerTextVisibility: MutableLiveData<Boolean>
    val currentZoomValue: MutableLiveData<Int>
    val currentZoomSeekBarState: MutableLiveData<SeekBarState>

    var orientationNotifier: SensorOrientationChangeNotifier?
    val orientationListener: SensorOrientationChangeNotifier.OrientationListener
    val angleListener: SensorOrientationChangeNotifier.AngleListener
    var currentOrientation: MutableLiveData<ScreenOrientation>
    var currentZAngle: MutableLiveData<Float>
    val notifyOrientationChanged: MutableLiveData<Once<Boolean>>
    //endregion

    //region Actions supplied by the implementation
    /** The fix button: fixes the background, or releases it in BACKGROUND2. */
    fun onCLickFixedButton()

    fun startListenOrientationChange()

    fun stopListenOrientationChange()

    fun onClickFilterButton()

    fun onClickSilhouetteButton()

    fun onClickItem(item: CameraItem)

    fun saveCurrentSilhouetteForSetting()

    fun onClickCaptureButton()
    //endregion

    //region Derived state
    /** False while the camera is switching or a timed capture counts down: clicks are ignored then. */
    val viewGeneralClickable: Boolean
        get() = cameraRotating.value != true && currentTimerTextVisibility.value != true

    /** True in either background phase. */
    val backgroundMode: Boolean
        get() = cameraPhase.value != CameraPhase.NORMAL

    /** The bottom area is open while the filter list is. */
    val bottomOpen: Boolean
        get() = isFilterOpen.value == true
    //endregion

    //region Filter sheet
    /** Called when the filter list opens. */
    fun openFilterSheet() {
        isBottomOpen.value = true
    }

    /** Called when the filter list closes; also hides the intensity panel. */
    fun closeFilterSheet() {
        isBottomOpen.value = false
        filterBindingVisibleDisposable?.dispose()
        filterBindingVisibility.value = false
        filterValueTextViewVisibility.value = false
    }
    //endregion

    //region Camera phase
    /** Back to the plain camera; leaving BACKGROUND2 drops the fixed background first. */
    fun onClickNormalText() {
        if (!viewGeneralClickable) return
        val phase = cameraPhase.value ?: CameraPhase.NORMAL
        if (phase == CameraPhase.NORMAL) return
        if (phase == CameraPhase.BACKGROUND2) filteredPreviewBitmapHolder.value = null
        cameraPhase.value = CameraPhase.NORMAL
    }

    /** NORMAL to BACKGROUND1, only with the back camera and with no sheet open. */
    fun onClickBackgroundText() {
        if (!viewGeneralClickable) return
        if (cameraPhase.value != CameraPhase.NORMAL) return
        if (cameraRotation.value != CameraRotation.BACK) return
        if (isFilterOpen.value == true || isSilhouetteOpen.value == true) return
        cameraPhase.value = CameraPhase.BACKGROUND1
    }

    /** Releases the fixed background: BACKGROUND2 back to BACKGROUND1. */
    fun onClickCancelBackgroundButton() {
        if (!viewGeneralClickable) return
        if (cameraPhase.value != CameraPhase.BACKGROUND2) return
        filteredPreviewBitmapHolder.value = null
        cameraPhase.value = CameraPhase.BACKGROUND1
    }
    //endregion

    //region Zoom bar
    fun onZoomChangeStart() {
        if (!viewGeneralClickable) return
        currentZoomSeekBarState.value = SeekBarState.SCROLL
    }

    /** Always runs, so a drag can never leave the bar in SCROLL. */
    fun onZoomChangeStop() {
        currentZoomSeekBarState.value = SeekBarState.NONSCROLL
    }
    //endregion

    //region Filter intensity bar
    /** Dragging starts: the value text shows and a pending auto-hide of the panel is cancelled. */
    fun onFilterIntensityChangeStart() {
        if (!viewGeneralClickable) return
        filterBindingVisibleDisposable?.dispose()
        currentFilterIntensitySeekBarState.value = SeekBarState.SCROLL
        filterValueTextViewVisibility.value = true
    }

    /**
     * Dragging ends (always runs): the value text hides, the intensity is saved for the selected filter
     * (as a fraction under its text key) and the panel hides FILTER_PANEL_HIDE_DELAY_MS later.
     */
    fun onFilterIntensityChangeStop() {
        currentFilterIntensitySeekBarState.value = SeekBarState.NONSCROLL
        filterValueTextViewVisibility.value = false
        val filterItem = selectedFilterItem.value
        val intensity = currentFilterIntensity.value
        if (filterItem != null && intensity != null) sp.putFloat(filterItem.text, intensity / 100f)
        filterBindingVisibleDisposable?.dispose()
        filterBindingVisibleDisposable = FILTER_PANEL_HIDE_DELAY_MS.rxSingleTimer {
            filterBindingVisibility.value = false
        }
    }
    //endregion

    //region Top bar and more-container
    fun onClickFlashButton() {
        if (!viewGeneralClickable) return
        isFlashMode.value = isFlashMode.value != true
    }

    fun onClickGridButton() {
        if (!viewGeneralClickable) return
        isGridMode.value = isGridMode.value != true
    }

    /** Moves to the next timer choice; after the last comes the first. */
    fun onClickTimerButton() {
        if (!viewGeneralClickable) return
        val states = TimerState.values()
        val current = currentTimerState.value ?: TimerState.NONE
        currentTimerState.value = states[(current.ordinal + 1) % states.size]
    }

    fun onClickRatioButton() {
        if (!viewGeneralClickable) return
        cameraRatio.value =
            if (cameraRatio.value == CameraRatio.RATIO11) CameraRatio.RATIO43 else CameraRatio.RATIO11
    }

    /** Switches between the back and front camera, at most once per ROTATE_INTERVAL_MS. */
    fun onClickRotationButton() {
        if (!viewGeneralClickable) return
        val now = System.currentTimeMillis()
        if (now - mLastRotateTime < ROTATE_INTERVAL_MS) return
        mLastRotateTime = now
        cameraRotation.value =
            if (cameraRotation.value == CameraRotation.FRONT) CameraRotation.BACK else CameraRotation.FRONT
    }

    fun onClickBrightnessButton() {
        if (!viewGeneralClickable) return
        isBrightnessMode.value = isBrightnessMode.value != true
    }

    fun onClickMoreButton() {
        if (!viewGeneralClickable) return
        isMoreContainerOpen.value = isMoreContainerOpen.value != true
    }

    fun onClickSettingButton() {
        if (!viewGeneralClickable) return
        isMoreContainerOpen.value = false
        clickSettingButton.value = Once(true)
    }

    fun onClickAlbumButton() {
        if (!viewGeneralClickable) return
        isMoreContainerOpen.value = false
        clickAlbumButton.value = Once(true)
    }
    //endregion

    companion object {
        /** The shortest time between two camera switches, in ms. */
        const val ROTATE_INTERVAL_MS = 1000L

        /** How long the filter intensity panel stays after a drag ends, in ms. */
        const val FILTER_PANEL_HIDE_DELAY_MS = 3000
    }
}
