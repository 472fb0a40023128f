/*
 * Runs the camera screen. It inflates the data-bound layout, attaches touch listeners to the
 * preview, the bottom bar, the silhouette sheet and the tab strip, and responds to LiveData in the
 * shared CameraViewModel2 by animating views and calling the camera service. The ViewModel comes
 * from the activity in onCreate, before onCreateView binds it and registers observers. The camera
 * service is only assigned in onActivityCreated. onStart and onStop resume and pause that service
 * and dispose the running timers. In the silhouette tab strip, tab 0 is the store and each later
 * tab position is one above its index in SilhouetteItemImpl2.silhouetteArrays.
 */
package me.talvalio.sovs2.view.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.math.MathUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

import com.google.android.material.tabs.TabLayout

import happy.mjstudio.billingcore.Pack

import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.roundToInt

import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.application.SOVSApplication.Companion as G
import me.talvalio.sovs.base.application.sp
import me.talvalio.sovs.base.application.logService
import me.talvalio.sovs.base.camera.CameraRootFragment
import me.talvalio.sovs.base.camera.utils.AnimUtil
import me.talvalio.sovs.base.data.SeekBarState
import me.talvalio.sovs.base.service.CameraServiceFotoapparatImpl
import me.talvalio.sovs.base.utils.getPixel
import me.talvalio.sovs.base.utils.toast
import me.talvalio.sovs.base.utils.toastAlert
import me.talvalio.sovs.base.utils.setTextViewWithSeekBarThumb
import me.talvalio.sovs.base.utils.FavouriteUtil
import me.talvalio.sovs.base.utils.SettingUtil
import me.talvalio.sovs.base.widget.FloatingBackgroundTutorialView
import me.talvalio.sovs.base.widget.FloatingTutorialView
import me.talvalio.sovs.base.widget.OnBackPressedListener
import me.talvalio.sovs.base.widget.OnSwipeTouchListener
import me.talvalio.sovs.base.widget.StickerView
import me.talvalio.sovs.base.widget.decoration.LinearItemDecoration
import me.talvalio.sovs2.R
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.databinding.FragmentCameraBinding
import me.talvalio.sovs2.databinding.ItemSilhouetteTabBinding
import me.talvalio.sovs2.databinding.ItemTabStoreBinding
import me.talvalio.sovs2.view.camera.pager.SilhouetteAdapter
import me.talvalio.sovs2.view.camera.pager.SilhouettePagerAdapter
import me.talvalio.sovs2.view.camera.pager.SilhouettePagerFragment
import me.talvalio.sovs2.widget.SilhouetteSheetTouchListener
import me.talvalio.sovs2.widget.TabDragListener

import org.mjstudio.core.debugE
import org.mjstudio.core.common.CameraViewTouchListener
import org.mjstudio.core.common.observeOnce
import org.mjstudio.core.common.rxSingleTimer
import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.data.CameraRotation
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.SilhouetteItem

/**
 * onBackPressed returns true only while a tutorial runs or while the exit toast from an earlier
 * press is still held. Every other path returns false.
 */
class CameraFragment : CameraRootFragment(), OnBackPressedListener {
    private val TAG = CameraFragment::class.java.simpleName
    /**
     * The scale the capture button shrinks to while a bottom sheet is open. cameraAnimToSmall
     * applies it to both axes, and cameraAnimToBig restores 1.
     */
    private val CAPTURE_BUTTON_MIN_SCALE = 0.7f

    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for CameraViewModel2 this way gets the same instance and state.
     */
    lateinit var mViewModel: CameraViewModel2
    lateinit var mBinding: FragmentCameraBinding

    private var isFirstCameraOn = true
    /**
     * Lets the cameraRotation observer skip its first delivery, which LiveData makes on
     * registration if a value is already set. The resolution toast therefore only appears for
     * later rotations.
     */
    var isFirstCameraRotation = true

    /**
     * Loaded from R.animator.focus_outer on first use. showFocusAnim cancels and restarts this one
     * instance, so rapid focus taps restart the ring animation rather than stacking copies.
     */
    private val mFocusAnimator: Animator by lazy { AnimatorInflaterCompat.loadAnimator(context, R.animator.focus_outer) }
    /**
     * Assigned in initSilhouetteSheetTouchListener, which onCreateView calls. The sheet's touch
     * listener reads it, so it must not be used before that call.
     */
    private lateinit var silhouetteSheetListener: SilhouetteSheetTouchListener
    
    /**
     * The last accepted silhouette tab position. It starts at 2 to match the tab that
     * initTabLayoutWithPager selects, and it is the tab restored when a selection of the
     * favourites tab is refused.
     */
    var prevTab = 2;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached. The ViewModel is then added as an
        // observer of this fragment's lifecycle, so it receives the fragment's lifecycle events.
        mViewModel = ViewModelProviders.of(activity!!).get(CameraViewModel2::class.java)
        lifecycle.addObserver(mViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding gets the ViewModel and this fragment as lifecycle owner, so LiveData-bound
        // expressions in the layout update while the fragment is active.
        mBinding = FragmentCameraBinding.inflate(inflater, container, false).apply {
            vm = mViewModel
            lifecycleOwner = this@CameraFragment
        }
        // Each init step reads mBinding, so all of them run after inflation.
        // initTabLayoutWithPager runs last and selects tab 2, which runs onTabSelected with the
        // pager adapter already set.
        listenViewModel()
        initBottomSwipeTouchListener()
        initViewLayouts()
        initStickerListener()
        initRecyclerView()
        initSilhouetteSheetTouchListener()
        initTabLayoutWithPager()
        return mBinding.root
    }

    private fun initStickerListener() {
        // Each sticker gesture result is saved through SettingUtil only while
        // SETTING_MAINTAIN_PREVIOUS is on. The preference is read on every callback, so switching
        // it takes effect without registering the listener again. showSilhouetteSticker reads
        // these saved values back.
        mBinding.cameraAdditive.stickerView.setSettingListener(object : StickerView.SettingListener {
            override fun movedTo(point: PointF) {
                if (sp.getBoolean("SETTING_MAINTAIN_PREVIOUS")) {
                    SettingUtil.updatePoint(point)
                }
            }

            override fun rotationTo(degree: Float) {
                if (sp.getBoolean("SETTING_MAINTAIN_PREVIOUS")) {
                    SettingUtil.updateRotation(degree)
                }
            }

            override fun flipTo(flip: Boolean) {
                if (sp.getBoolean("SETTING_MAINTAIN_PREVIOUS")) {
                    SettingUtil.updateFlip(flip)
                }
            }

            override fun scaleTo(scale: Float) {
                if (sp.getBoolean("SETTING_MAINTAIN_PREVIOUS")) {
                    SettingUtil.updateScale(scale)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The system UI visibility listener below runs every time the system bars change, and
        // recomputes the sizes and positions that depend on the visible area.
        initCameraService()
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
            // This call comes before initViewLayouts and the margin arithmetic below, so those
            // reads of the G sizes see whatever it sets.
            SOVSApplication.instance.initLayoutCompanionVariables()
            // Passing true skips the sticker reset, so a system bar change leaves the user's
            // silhouette where it is.
            initViewLayouts(true)
            
            // The sheet is fully shown at translation 0 and fully hidden at one sheet height. The
            // value is set to match the current open state.
            if (mViewModel.isSilhouetteOpen.value == true) {
                mViewModel.silhouetteSheetTranslationY.value = 0
            } else {
                mViewModel.silhouetteSheetTranslationY.value = G.SILHOUETTE_SHEET_HEIGHT
            }
            // In 4:3 the lock container sits one margin above the sheet height. In other ratios it
            // clears whichever is taller, the sheet or the hide view plus bottom container.
            // Example: sheet 600, hide 200, container 300 gives max(600, 500) = 600, plus the
            // margin.
            if (mViewModel.cameraRatio.value == CameraRatio.RATIO43) {
                mViewModel.lockContainerBottomMargin.value = G.SILHOUETTE_SHEET_HEIGHT.toFloat() + G.LOCK_CONTAINER_BOTTOM_MARGIN
            } else {
                mViewModel.lockContainerBottomMargin.value = max(G.SILHOUETTE_SHEET_HEIGHT.toFloat(), G.BOTTOM_HIDE_VIEW_HEIGHT.toFloat() + G.BOTTOM_CONTAINER_HEIGHT) + G.LOCK_CONTAINER_BOTTOM_MARGIN
            }
            // A new FilterAdapter replaces the old one, so every filter item is bound again after
            // the layout change.
            mBinding.cameraBottom.recyclerViewCamera.adapter = FilterAdapter(mViewModel, viewLifecycleOwner)
        }
    }

    override fun onStart() {
        super.onStart()
        cameraService.onResume()
        // The capture resolution preference is applied again on each start, so a change made while
        // the fragment was stopped takes effect when it returns.
        cameraService.setOriginalCaptureResolution(sp.getBoolean("SETTING_ORIGINAL_RESOLUTION"))
        refreshAllPackPreview()
    }

    private fun refreshAllPackPreview() {
        try {
            // Every page of the pager, the store page included. Any page that cannot be cast is
            // skipped, and an exception is only logged, so onStart always finishes.
            val totalPage = mBinding.viewPagerSilhouette.adapter?.count ?: 0
            for (i in 0 until totalPage) {
                // The as? cast skips any page that is not a SilhouettePagerFragment. Each matching
                // page's list is redrawn through notifyDataSetChanged.
                val fragment = (mBinding.viewPagerSilhouette.adapter?.instantiateItem(mBinding.viewPagerSilhouette, i) as? SilhouettePagerFragment)
                fragment?.mBinding?.recyclerViewSilhouette?.adapter?.notifyDataSetChanged()
            }
            // The lock state of the selected item is recomputed on every start, so it follows any
            // change in which items are locked. With no selected item this line does nothing.
            mViewModel.selectedSilhouetteItem.value?.let { mViewModel.isLockState.value = mViewModel.isLockedItem(it) }
        } catch (e: Exception) {
            debugE(TAG, e)
        }
    }

    override fun onStop() {
        super.onStop()
        // onPause here pairs with onResume in onStart. The zoom and filter seek bars are also
        // hidden, so they are not still showing when the fragment starts again.
        cameraService.onPause()
        disposeBackPressed()
        disposeZoomSeekBarAnims()
        disposeFilterSeekBarAnims()
    }

    //region Camera System
    private fun initCameraService() {
        // A new CameraView and FocusView are built in code from the fragment's context (context!!
        // throws if detached). They are handed to the service along with the cameraBase root view
        // group.
        this.cameraService = CameraServiceFotoapparatImpl(SOVSApplication.instance, CameraView(context!!), FocusView(context!!))
        cameraService.initCameraService(mBinding.cameraBase.root as ViewGroup, object : CameraViewTouchListener() {
            // On the preview, a left swipe selects the next filter and a right swipe the previous
            // one. Both wrap around the list (see selectFilterSwipe).
            override fun onSwipeLeft() {
                selectFilterSwipe(true)
            }

            override fun onSwipeRight() {
                selectFilterSwipe(false)
            }

            // A single tap first closes an open silhouette sheet, otherwise an open filter sheet,
            // and in either case reports the tap as handled. With neither sheet open it returns
            // false.
            override fun onSingleTapUp(): Boolean {
                return when {
                    mViewModel.isSilhouetteOpen.value == true -> {
                        mViewModel.onClickSilhouetteButton()
                        true
                    }
                    mViewModel.isFilterOpen.value == true -> {
                        mViewModel.onClickFilterButton()
                        true
                    }
                    else -> false
                }
            }

            // A focus tap shows the zoom bar with its auto-hide timer and plays the focus ring at
            // the tap point. It also closes the top "more" menu if that is open.
            override fun onTapFocus(x: Float, y: Float) {
                showZoomSeekBar()
                showFocusAnim(x, y)
                if (mViewModel.isMoreContainerOpen.value == true)
                    mViewModel.isMoreContainerOpen.value = false
            }
        })
    }
    //endregion

    //region AnimationUtil
    private fun disposeBackPressed() {
        mBackPressedDisposable?.dispose()
    }

    private fun disposeZoomSeekBarAnims() {
        // Disposing the timer alone would leave the bar on screen, because only the timer hides
        // it. So it is hidden here directly.
        mZoomSeekBarDisposable?.dispose()
        mBinding.seekBarZoom.visibility = View.GONE
    }

    private fun disposeFilterSeekBarAnims() {
        // The filter panel's subscriptions are cleared and the panel is hidden in the same step,
        // so the panel never stays visible without them.
        mFilterBindingDisposables.clear()
        mBinding.cameraFilter.root.visibility = View.GONE
    }
    //endregion

    //region 초기 설정
    private fun initFloatingTutorial() {
        // REQUIRE_TUTORIAL works as a shown-once flag. It is set to true before the overlay is
        // built, so the tutorial appears the first time the silhouette sheet opens and never
        // again, even if the user leaves it half-way.
        if (sp.getBoolean("REQUIRE_TUTORIAL")){
            return;
        }
        sp.putBoolean("REQUIRE_TUTORIAL", true)
        // While isTutorial is true, onBackPressed swallows back presses, and the
        // selectedSilhouetteItem and doubleTapSilhouetteItem observers forward events to
        // tutorialReverseListener.
        isTutorial = true
        // Declared before construction so the listener callbacks built inside also can reach the
        // view. Those callbacks run only after the assignment finishes, when the ?. finds a
        // non-null view.
        var floatingTutorialView: FloatingTutorialView? = null
        // The tutorial is given the current page's list. recyclerView!! below throws if the pager
        // adapter has no current fragment yet, so the pager must be populated before this runs.
        val recyclerView = (mBinding.viewPagerSilhouette.adapter as SilhouettePagerAdapter).currentFragment?.getRecyclerView()
        floatingTutorialView = FloatingTutorialView(
                context!!,
                null,
                emptyList(),
                emptyList(),
                recyclerView!!).also {
            // The elevation lifts the overlay above sibling views with lower elevation. It fills
            // its parent on both axes.
            it.elevation = context!!.getPixel(51).toFloat()
            it.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            // The bridge links list picks back to the tutorial while it runs.
            val bridge = FloatingTutorialListener(it, this)
            it.mListener = object : FloatingTutorialView.TutorialViewListener {
                override fun clickSilhouetteButton() = bridge.clickSilhouetteButton()

                override fun selectSilhouetteItem() {
                    mBinding.cameraFilter.apply {
                        // After an item is picked, the filter intensity is reset to the midpoint,
                        // 50. Taps on the listed bottom views are then forwarded to the matching
                        // ViewModel click. A view not listed in the when does nothing, since
                        // matching compares view identity.
                        seekBarFilterIntensity.progress = 50
                    }
                    floatingTutorialView?.onTutorialButtonClickListener = object : FloatingTutorialView.OnTutorialButtonClickListener {
                        override fun onTutorialButtonClicked(view: View) {
                            when (view) {
                                mBinding.cameraBottom.containerMode -> mViewModel.onClickNormalText()
                                mBinding.cameraBottom.containerBottom -> mViewModel.onClickBackgroundText()
                                mBinding.cameraBottom.buttonFilter -> mViewModel.onClickFilterButton()
                                mBinding.buttonCapture -> mViewModel.onClickCaptureButton()
                                mBinding.cameraBottom.buttonSilhouette -> mViewModel.onClickSilhouetteButton()
                            }
                        }
                    }
                }

                override fun selectCaptureView() {
                    // The capture step installs the same tap-to-ViewModel mapping, so the same
                    // five views stay active in this step.
                    floatingTutorialView?.onTutorialButtonClickListener = object : FloatingTutorialView.OnTutorialButtonClickListener {
                        override fun onTutorialButtonClicked(view: View) {
                            when (view) {
                                mBinding.cameraBottom.containerMode -> mViewModel.onClickNormalText()
                                mBinding.cameraBottom.containerBottom -> mViewModel.onClickBackgroundText()
                                mBinding.cameraBottom.buttonFilter -> mViewModel.onClickFilterButton()
                                mBinding.buttonCapture -> mViewModel.onClickCaptureButton()
                                mBinding.cameraBottom.buttonSilhouette -> mViewModel.onClickSilhouetteButton()
                            }
                        }
                    }
                }

                override fun closeTutorial() {
                    // The forwarding listener is removed, then the bridge ends the tutorial, and
                    // only then is the overlay taken out of containerTutorial.
                    floatingTutorialView?.onTutorialButtonClickListener = null
                    bridge.closeTutorial()
                    mBinding.containerTutorial.removeAllViews()
                }

            }
            // The tutorial is started at its current phase only after mListener is set, so its
            // callbacks have a listener to reach.
            it.readyPhase(it.currentPhase)
        }
        mBinding.containerTutorial.addView(floatingTutorialView)
        // Animates the container to scale 1 and translation 0 over 3000 ms. Movement is only
        // visible if the container was scaled or offset before this call.
        mBinding.containerTutorial.animate().scaleX(1f).scaleY(1f).translationY(0f).setDuration(3000).start()
    }

    fun initFloatingBackgroundTutorial() {
        // The same shown-once pattern, keyed on REQUIRE_BACKGROUND_TUTORIAL. Its overlay receives
        // the filter list, its hide container, the bottom bar, the fixed button and the capture
        // button as constructor arguments.
        if (sp.getBoolean("REQUIRE_BACKGROUND_TUTORIAL")){
            return;
        }
        sp.putBoolean("REQUIRE_BACKGROUND_TUTORIAL", true)
        isBackgroundTutorial = true
        val floatingTutorialView = FloatingBackgroundTutorialView(context!!,
                null,
                listOf(mBinding.cameraBottom.recyclerViewCamera),
                listOf(mBinding.cameraBottom.containerHideRecyclerView),
                mBinding.cameraBottom.containerBottom,
                mBinding.cameraBottom.buttonFixed,
                mBinding.buttonCapture).also {
            it.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            it.mListener = object : FloatingBackgroundTutorialView.BackgroundTutorialViewListener {
                override fun selectReleaseView() {
                    // The release step and the fix step both send the same ViewModel call,
                    // onCLickFixedButton.
                    mViewModel.onCLickFixedButton()
                }

                override fun selectFixView() {
                    mViewModel.onCLickFixedButton()
                }

                override fun switchBackgroundMode() {
                }

                override fun selectCaptureView() {
                    mViewModel.onClickCaptureButton()
                }

                override fun closeTutorial() {
                    // Only the flag is cleared here. The overlay view added to the root stays
                    // where it is.
                    isBackgroundTutorial = false
                }

            }
            // The overlay is added to the root view group, not to containerTutorial, and fills it
            // on both axes.
            it.readyPhase(it.currentPhase)
        }
        (mBinding.root as ViewGroup).addView(floatingTutorialView)
    }

    private fun initRecyclerView() {
        mBinding.cameraBottom.recyclerViewCamera.apply {
            // The system UI callback in onActivityCreated builds the adapter again with the same
            // arguments. The layout manager and decoration are set only here.
            layoutManager = mLayoutManager
            adapter = FilterAdapter(mViewModel, viewLifecycleOwner)
            addItemDecoration(LinearItemDecoration(context!!, 0, 3))
        }
    }
    //endregion

    //region ViewVariables
    fun initViewLayouts(fromCallback: Boolean = false) {
        // fromCallback is true only when the system UI listener calls this. That call keeps the
        // sticker in place, while the first call from onCreateView resets it to the ratio default.
        // The log line finds the method name through an anonymous object's enclosingMethod.
        debugE(TAG, "$fromCallback  ${object : Any() {}.javaClass.enclosingMethod?.name ?: ""}")
        if (!fromCallback)
            setSilhouetteStickerLayoutDefault()
        mBinding.cameraFilter.textViewFilterProgress.setTextViewWithSeekBarThumb(mBinding.cameraFilter.seekBarFilterIntensity)
        // Places the cancel-background button above the bottom hide view, the tab layout and a
        // getPixel(80) gap, measured up from the bottom of the camera view. Example: height 1440,
        // hide 200, tabs 120, gap 160 gives y = 960.
        mBinding.buttonCancelBackground.y = G.CAMERA_VIEW_HEIGHT.toFloat() - G.BOTTOM_HIDE_VIEW_HEIGHT - resources.getDimension(R.dimen.tabLayout_height) - context!!.getPixel(80)
        val seekBarHeight = resources.getDimension(R.dimen.filter_seekbar_height)
        val textViewFilterProgressHeight = resources.getDimension(R.dimen.filter_textview_progress_height)
        // Offsets the filter seek bar from the camera view bottom by half of (text height minus
        // bar height minus hide height). Example: 1440 + (100 - 60 - 200) / 2 = 1360.
        mViewModel.filterSeekBarY.value = G.CAMERA_VIEW_HEIGHT.toFloat() + ((textViewFilterProgressHeight - seekBarHeight - G.BOTTOM_HIDE_VIEW_HEIGHT) / 2)
        val zoomSeekBarHeight = resources.getDimension(R.dimen.zoom_seekbar_height)
        // Puts the zoom bar half of (its own height plus the hide view) above the camera view
        // bottom. Example: 1440 - (60 + 200) / 2 = 1310.
        mViewModel.zoomSeekBarY.value = G.CAMERA_VIEW_HEIGHT.toFloat() - ((zoomSeekBarHeight + G.BOTTOM_HIDE_VIEW_HEIGHT) / 2)
        // Clones the live constraints, changes only the sheet height, and applies them back, so
        // every other constraint from the layout stays as it was.
        val cameraCL = ConstraintSet().also { it.clone(mBinding.containerCameraParent) }
        cameraCL.constrainHeight(R.id.container_silhouette_sheet, G.SILHOUETTE_SHEET_HEIGHT)
        cameraCL.applyTo(mBinding.containerCameraParent)
    }

    private fun setSilhouetteStickerLayoutDefault() {
        // Falls back to 4:3 while cameraRatio holds no value.
        mBinding.cameraAdditive.stickerView.resetVariables(mViewModel.cameraRatio.value ?: CameraRatio.RATIO43)
    }

    private fun showSilhouetteSticker(item: SilhouetteItem) {
        mBinding.cameraAdditive.stickerView.apply {
            // The item is set first. The stored position, rotation, scale and flip are restored
            // only when both auto-floating and maintain-previous are on and
            // isSelectedSilhouetteItem is false. With no stored point, the position from setItem
            // stays.
            setItem(item, item.isFirstItem)
            if (sp.getBoolean("SETTING_AUTOFLOATING") && sp.getBoolean("SETTING_MAINTAIN_PREVIOUS")) {
                if (!mViewModel.isSelectedSilhouetteItem) {
                    val point = SettingUtil.getPoint()
                    val rotation = SettingUtil.getRotation()
                    val flip = SettingUtil.getFlip()
                    val scale = SettingUtil.getScale()
                    point?.let { restorePoint(it.x, it.y) }
                    restoreRotation(rotation)
                    restoreScale(scale)
                    restoreFlip(flip)
                }
            }
        }
    }

    //endregion

    //region ViewModelObservation
    private fun listenViewModel() {
        // navigate throws if the action is not valid from the current destination, for example
        // after an earlier tap has already left this screen. The catch only logs it, so the app
        // does not crash. The album and store handlers below follow the same pattern.
        mViewModel.clickSettingButton.observeOnce(viewLifecycleOwner) {
            try {
                findNavController().navigate(R.id.action_cameraFragment_to_settingActivity)
            } catch (e: Exception) {
                debugE(TAG, e.message)
            }
        }
        mViewModel.clickAlbumButton.observeOnce(viewLifecycleOwner) {
            try {
                findNavController().navigate(R.id.action_cameraFragment_to_albumActivity)
            } catch (e: Exception) {
                debugE(TAG, e.message)
            }
        }
        mViewModel.clickStoreButton.observeOnce(viewLifecycleOwner) {
            try {
                findNavController().navigate(R.id.action_cameraFragment_to_storeActivity)
            } catch (e: Exception) {
                debugE(TAG, e.message)
            }
        }
        mViewModel.clickStoreButtonWithPack.observeOnce(viewLifecycleOwner) {
            try {
                // A new StorePackListener is built for each event and invoked with the event's
                // value. Any exception it throws is logged, not rethrown.
                StorePackListener(mViewModel, this)(it)
            } catch (e: Exception) {
                debugE(TAG, e.message)
            }
        }

        mViewModel.cameraRotation.observe(viewLifecycleOwner) { rotation ->

            if (isFirstCameraRotation) {
                isFirstCameraRotation = false
                return@observe
            }
            // Each rotation after the first shows this notice toast, offset by the bottom
            // container height. It then hands the new rotation to a new CameraRotationObserver.
            context?.toast("카메라 전면과 후면의 지원 해상도가 달라 일부 클래스에 호환이 되지 않습니다.\n다른 클래스로 자동 변경됩니다.", G.BOTTOM_CONTAINER_HEIGHT)
            CameraRotationObserver(mViewModel, this).onChanged(rotation)
        }
        // cameraPhase and isFilterOpen each get a helper observer here plus an inline observer
        // further down. All of them run on every change.
        mViewModel.cameraPhase.observe(viewLifecycleOwner, BackgroundPhaseObserver(mViewModel, this))
        mViewModel.isFilterOpen.observe(viewLifecycleOwner, BottomOpenObserver(mViewModel, this))

        // Opening the filter sheet shrinks the capture button only in 1:1. Closing it enlarges the
        // button only when the silhouette sheet is also closed. In 4:3 the panel is hidden with
        // the DISAPPEARING transition turned off, so it vanishes without the layout's removal
        // animation.
        mViewModel.isFilterOpen.observe(viewLifecycleOwner) {
            it.let {
                if (it) {
                    mViewModel.openFilterSheet()
                    if (mViewModel.cameraRatio.value == CameraRatio.RATIO11)
                        cameraAnimToSmall(resources?.getInteger(R.integer.anim_short)?.toLong() ?: 200)
                } else {
                    mViewModel.closeFilterSheet()
                    // A null silhouette state is not equal to false, so if that value is unset,
                    // closing the filter sheet leaves the capture button alone.
                    if (mViewModel.isSilhouetteOpen.value == false) {
                        if (mViewModel.cameraRatio.value == CameraRatio.RATIO11)
                            cameraAnimToBig(resources?.getInteger(R.integer.anim_short)?.toLong() ?: 200)
                        else if (mViewModel.cameraRatio.value == CameraRatio.RATIO43) {
                            mBinding.containerCameraParent.layoutTransition?.disableTransitionType(LayoutTransition.DISAPPEARING)
                            disposeFilterSeekBarAnims()
                            mBinding.containerCameraParent.layoutTransition?.enableTransitionType(LayoutTransition.DISAPPEARING)
                        }
                    }
                }
            }
        }

        mViewModel.isSilhouetteOpen.observe(viewLifecycleOwner) {
            // Opening the silhouette sheet always shrinks the capture button, hides the filter
            // panel without its removal animation, and may start the first-run tutorial. Closing
            // enlarges the button only when the filter sheet is also closed.
            if (it) {
                mViewModel.openSilhouetteSheet()
                cameraAnimToSmall(context?.resources?.getInteger(R.integer.anim_short)?.toLong() ?: 200)
                mBinding.containerCameraParent.layoutTransition?.disableTransitionType(LayoutTransition.DISAPPEARING)
                disposeFilterSeekBarAnims()
                mBinding.containerCameraParent.layoutTransition?.enableTransitionType(LayoutTransition.DISAPPEARING)
                initFloatingTutorial()
            } else {
                mViewModel.closeSilhouetteSheet()
                if (mViewModel.isFilterOpen.value == false) {
                    cameraAnimToBig(context?.resources?.getInteger(R.integer.anim_short)?.toLong() ?: 200)
                }
            }
        }
        mViewModel.isBottomOpen.observe(viewLifecycleOwner, Observer {
            // The capture and sheet buttons with their labels are animated together, and
            // containerMode is passed as the view to hide. Opening and closing use the same views
            // and the anim_normal duration.
            val views = arrayOf<View>(mBinding.buttonCapture, mBinding.cameraBottom.buttonFilter, mBinding.cameraBottom.textViewFilter, mBinding.cameraBottom.buttonSilhouette, mBinding.cameraBottom.textViewSilhouette)
            val beHiddensVeiws = arrayOf<View>(mBinding.cameraBottom.containerMode)
            if (it)
                AnimUtil.startAnimBottomOpen(
                        mBinding.cameraBottom.recyclerViewCamera,
                        views,
                        beHiddensVeiws,
                        resources.getInteger(R.integer.anim_normal),
                        mBinding.cameraBottom.containerHideRecyclerView,
                        mBinding.buttonCapture
                )
            else
                AnimUtil.startAnimBottomClose(
                        mBinding.cameraBottom.recyclerViewCamera,
                        views,
                        beHiddensVeiws,
                        resources.getInteger(R.integer.anim_normal),
                        mBinding.cameraBottom.containerHideRecyclerView,
                        mBinding.buttonCapture
                )
        })
        mViewModel.cameraPhase.observe(viewLifecycleOwner) {
            // Whenever the phase becomes NORMAL while auto-floating is on and an item is selected,
            // a capture click is sent automatically. Other phases do nothing here.
            when (it) {
                CameraPhase.NORMAL -> {
                    if (sp.getBoolean("SETTING_AUTOFLOATING") && mViewModel.isSelectedSilhouetteItem)
                        mViewModel.onClickCaptureButton()
                }
                else -> {}
            }
        }
        mViewModel.cameraRatio.observe(viewLifecycleOwner, Observer {
            // A null ratio is ignored. Switching to 1:1 or 4:3 animates the top bar, bottom cover,
            // grid and background previews and the sticker. It then sets the lock margin with the
            // same formulas as the system UI listener. Any other ratio changes nothing.
            it ?: return@Observer
            when (it) {
                CameraRatio.RATIO11 -> AnimUtil.changeRatio43To11Animation(mBinding.cameraTop, mBinding.containerBottomHide, mBinding.imageViewGridPreview, mBinding.imageViewBackgroundModePreview, mBinding.cameraAdditive.stickerView, mViewModel).also {
                    mViewModel.lockContainerBottomMargin.value = max(G.SILHOUETTE_SHEET_HEIGHT.toFloat(), G.BOTTOM_HIDE_VIEW_HEIGHT.toFloat() + G.BOTTOM_CONTAINER_HEIGHT) + G.LOCK_CONTAINER_BOTTOM_MARGIN
                }
                CameraRatio.RATIO43 -> AnimUtil.changeRatio11To43Animation(mBinding.cameraTop, mBinding.containerBottomHide, mBinding.imageViewGridPreview, mBinding.imageViewBackgroundModePreview, mBinding.cameraAdditive.stickerView, mViewModel).also {
                    mViewModel.lockContainerBottomMargin.value = G.SILHOUETTE_SHEET_HEIGHT.toFloat() + G.LOCK_CONTAINER_BOTTOM_MARGIN
                }
            }

        })
        mViewModel.filterProgressTextViewY.observe(viewLifecycleOwner, Observer {
            mBinding.cameraFilter.textViewFilterProgress.y = it
        })
        mViewModel.zoomSeekBarY.observe(viewLifecycleOwner, Observer {
            mBinding.seekBarZoom.y = it
        })
        mViewModel.selectedSilhouetteItem.observe(viewLifecycleOwner, Observer {
            // Selections are reported back to tutorialReverseListener only while a tutorial runs
            // and a listener is set.
            if (isTutorial && tutorialReverseListener != null)
                tutorialReverseListener?.selectSilhouetteItemInRecyclerView(it)
        })
        mViewModel.isFlashMode.observe(viewLifecycleOwner, Observer {
            cameraService?.toggleFlash(it)
        })
        mViewModel.selectedFilterItem.observe(viewLifecycleOwner) { selectFilterWith(it) }
        mViewModel.currentFilterIntensity.observe(viewLifecycleOwner) {
            // Values within 3 of 50, but not 50 itself, snap the seek bar to 50 and are not
            // applied; for example 48 moves the bar to 50. Other values reach the camera as value
            // / 100, so 75 gives 0.75.
            if (50 - 3 <= it && 50 + 3 >= it && it != 50)
                mBinding.cameraFilter.seekBarFilterIntensity.progress = 50
            else {
                cameraService?.setFilterIntensity(it / 100f)
                mBinding.cameraFilter.textViewFilterProgress.setTextViewWithSeekBarThumb(mBinding.cameraFilter.seekBarFilterIntensity)
            }
        }
        mViewModel.currentBrightnessIntensity.observe(viewLifecycleOwner) {
            // Brightness snaps the same way, but writes 50 straight back into the LiveData. The
            // call below reads the current value, so the service receives 50 in that case, and 50
            // also when the value is null.
            if (50 - 3 <= it && 50 + 3 >= it && it != 50) mViewModel.currentBrightnessIntensity.value = 50
            cameraService?.setBrightness(mViewModel.currentBrightnessIntensity.value ?: 50)
        }
        mViewModel.isMoreContainerOpen.observe(viewLifecycleOwner) {
            // The "more" button turns to 90 degrees while its container is open and back to 0 when
            // it closes.
            val animDuration = resources.getInteger(R.integer.anim_short).toLong()
            if (it) mBinding.cameraTop.buttonMore.animate().rotation(90f).setDuration(animDuration).start()
            else mBinding.cameraTop.buttonMore.animate().rotation(0f).setDuration(animDuration).start()
        }
        mViewModel.currentZoomValue.observe(viewLifecycleOwner) {
            cameraService.setZoom(it)
        }
        // A preview request is answered at once with capturePreviewImmediately. The !! throws if
        // that returns null.
        mViewModel.requestFilteredPreview.observeOnce(viewLifecycleOwner) { mViewModel.onResponseFilteredPreview(cameraService.capturePreviewImmediately()!!) }
        mViewModel.currentTimerText.observe(viewLifecycleOwner, Observer {
            AnimUtil.changeTimerCount(it, mBinding.cameraAdditive.textViewTimerCount)
        })
        mViewModel.currentTimerState.observe(viewLifecycleOwner, TimerStateObserver)
        mViewModel.isGridMode.observe(viewLifecycleOwner, GridObserver)
        // This is a second observer on selectedSilhouetteItem, registered after the tutorial one.
        // It places the sticker for every selection.
        mViewModel.selectedSilhouetteItem.observe(viewLifecycleOwner, Observer { showSilhouetteSticker(it) })
        // After telling the tutorial, if one is running, a double tap resets the sticker to the
        // default layout for the current ratio.
        mViewModel.doubleTapSilhouetteItem.observeOnce(viewLifecycleOwner) {
            if (isTutorial && tutorialReverseListener != null)
                tutorialReverseListener?.doubleClickSilhouetteItemInRecyclerView()
            setSilhouetteStickerLayoutDefault()
        }
        mViewModel.notifyOrientationChanged.observe(viewLifecycleOwner, Observer {
            try {
                // An orientation change rebinds the whole filter strip. An exception only ends
                // this delivery.
                mBinding.cameraBottom.recyclerViewCamera.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                return@Observer
            }
        })
        mViewModel.startCapture.observeOnce(viewLifecycleOwner) { cameraService.startCapture(it) }
        // At capture start the flash animation and loading spinner begin. At capture end the album
        // button plays its animation and the spinner stops.
        mViewModel.captureProcessStart.observeOnce(viewLifecycleOwner) {
            AnimUtil.captureFlashAnimation(mBinding.cameraAdditive.viewCaptureFlash)
            mBinding.cameraAdditive.imageViewCaptureLoading.startAnim()
        }
        mViewModel.captureProcessEnd.observeOnce(viewLifecycleOwner) {
            AnimUtil.endCaptureLoadingAnimation(mBinding.cameraTop.buttonAlbum)
            mBinding.cameraAdditive.imageViewCaptureLoading.stopAnim()
        }
        mViewModel.clickNewTab.observeOnce(viewLifecycleOwner) {
            // Opening a newly added pack's tab refreshes that tab's red dot.
            removeRedDot(it)
        }
        mViewModel.filterBindingVisibility.observe(viewLifecycleOwner, Observer {
            mBinding.cameraFilter.textViewFilterProgress.setTextViewWithSeekBarThumb(mBinding.cameraFilter.seekBarFilterIntensity)
        })
    }
    //endregion

    //region ViewAnimations
    private fun selectFilterSwipe(isSwipeLeft: Boolean) {
        // Requires a selected filter. The index wraps around: with 10 filters, a left swipe from
        // index 9 goes to 0, and a right swipe from 0 goes to 9. The direction flag is set first
        // because selectFilterWith reads it when the selectedFilterItem observer calls it.
        val selectedFilterItem = mViewModel.selectedFilterItem.value!!
        val idx = FilterItem.items.indexOf(selectedFilterItem)
        var nextIdx: Int
        if (isSwipeLeft) {
            mViewModel.filterAnimationDirection = true
            nextIdx = if (idx == FilterItem.items.size - 1) 0 else idx + 1
        } else {
            mViewModel.filterAnimationDirection = false
            nextIdx = if (idx == 0) FilterItem.items.size - 1 else idx - 1
        }

        mViewModel.selectedFilterItem.value = FilterItem.items[nextIdx]
        // The new filter is also saved through SettingUtil.
        SettingUtil.updateSelectedFilterItem(FilterItem.items[nextIdx])
    }

    private fun selectFilterWith(filterItem: FilterItem) {
        // The intensity is stored under the filter's text as a fraction. It is posted to the seek
        // bar's message queue and applied later on the main thread, so 0.42 becomes progress 42.
        // The first item instead posts a call that hides the filter panel.
        val savedIntensity = sp.getFloat(filterItem.text)
        cameraService.setFilter(filterItem)
        if (!filterItem.isFirstItem)
            mBinding.cameraFilter.seekBarFilterIntensity.post { mViewModel.currentFilterIntensity.value = (savedIntensity * 100).roundToInt() }
        else
            mBinding.cameraFilter.seekBarFilterIntensity.post { mBinding.cameraFilter.root.visibility = View.GONE }
        try {
            // Scrolls the strip to the chosen filter only while the filter sheet is open. Any
            // exception is logged, not thrown.
            if (mViewModel.isFilterOpen.value == true) {
                mBinding.cameraBottom.recyclerViewCamera.smoothScrollToPosition(FilterItem.items.indexOf(filterItem))
            }
        } catch (e: Exception) {
            logService.logException(e)
        }
        // The filter name animation slides in the direction set by the last swipe.
        AnimUtil.startAnimFilterTextView(mBinding.cameraAdditive.textViewFilterAnimation, mViewModel.filterAnimationDirection, resources.getDimension(R.dimen.filterAnimTextViewWidth).toInt())
    }

    private fun cameraAnimToSmall(animDuration: Long) {
        // Along with the scale, the button moves down a quarter of the bottom container height; a
        // 400 container moves it down 100.
        mBinding.buttonCapture.animate().scaleX(CAPTURE_BUTTON_MIN_SCALE).scaleY(CAPTURE_BUTTON_MIN_SCALE).translationY(G.BOTTOM_CONTAINER_HEIGHT / 4f).setDuration(animDuration).start()
    }

    private fun cameraAnimToBig(animDuration: Long) {
        mBinding.buttonCapture.animate().scaleX(1f).scaleY(1f).translationY(0f).setDuration(animDuration).start()
    }

    private fun startCameraAnim(toOriginal: Boolean) {
        val animDuration = resources.getInteger(R.integer.anim_short).toLong()
        // Fades the capture button to 0.2 alpha, sets its image when that fade ends, then fades
        // back to 1. Each fade lasts anim_short.
        ObjectAnimator.ofFloat(mBinding.buttonCapture, "alpha", 0.2f).also {
            it.duration = animDuration
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    if (toOriginal) mBinding.buttonCapture.setImageResource(R.drawable.red_small_camera_button_normal)
                    else mBinding.buttonCapture.setImageResource(R.drawable.red_small_camera_button_normal)
                    ObjectAnimator.ofFloat(mBinding.buttonCapture, "alpha", 1.0f).also {
                        it.duration = animDuration
                        it.start()
                    }
                }
            })
            it.start()
        }
    }

    private fun initBottomSwipeTouchListener() {
        // containerBottom, containerMode and both text labels share the same swipe rules. They
        // only act when neither sheet is open and the front camera is not in use. A right swipe
        // sets NORMAL, and a left swipe moves NORMAL to BACKGROUND1, leaving any other phase
        // alone.
        mBinding.cameraBottom.containerBottom.setOnTouchListener(object : OnSwipeTouchListener(context!!) {
            override fun onSwipeRight() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    // While the front camera is active, swipes on the bottom bar are dropped, so
                    // background mode cannot be entered from it.
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    mViewModel.cameraPhase.value = CameraPhase.NORMAL
                }

            }

            override fun onSwipeLeft() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    if (mViewModel.cameraPhase.value == CameraPhase.NORMAL)
                        mViewModel.cameraPhase.value = CameraPhase.BACKGROUND1
                }
            }
        })

        mBinding.cameraBottom.containerMode.setOnTouchListener(object : OnSwipeTouchListener(context!!) {
            override fun onSwipeRight() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    mViewModel.cameraPhase.value = CameraPhase.NORMAL
                }

            }

            override fun onSwipeLeft() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    if (mViewModel.cameraPhase.value == CameraPhase.NORMAL)
                        mViewModel.cameraPhase.value = CameraPhase.BACKGROUND1
                }
            }
        })
        mBinding.cameraBottom.textViewNormal.setOnTouchListener(object : OnSwipeTouchListener(context!!) {
            override fun onSwipeRight() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    mViewModel.cameraPhase.value = CameraPhase.NORMAL
                }

            }

            override fun onSwipeLeft() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    if (mViewModel.cameraPhase.value == CameraPhase.NORMAL)
                        mViewModel.cameraPhase.value = CameraPhase.BACKGROUND1
                }
            }

            override fun onDown() {
                // The two labels also send their own click on touch down, before any swipe is
                // recognised.
                mViewModel.onClickNormalText()
            }
        })
        mBinding.cameraBottom.textViewBackground.setOnTouchListener(object : OnSwipeTouchListener(context!!) {
            override fun onSwipeRight() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    mViewModel.cameraPhase.value = CameraPhase.NORMAL
                }

            }

            override fun onSwipeLeft() {
                if (mViewModel.isFilterOpen.value != true && mViewModel.isSilhouetteOpen.value != true) {
                    if (mViewModel.cameraRotation.value == CameraRotation.FRONT)
                        return
                    if (mViewModel.cameraPhase.value == CameraPhase.NORMAL)
                        mViewModel.cameraPhase.value = CameraPhase.BACKGROUND1
                }
            }

            override fun onDown() {
                mViewModel.onClickBackgroundText()
            }
        })
    }

    private fun showZoomSeekBar() {
        // Each call disposes the previous timer, so only one runs at a time. Every 1500 ms the bar
        // is hidden unless the user is dragging it. The timer keeps ticking until the next tap or
        // onStop disposes it.
        mZoomSeekBarDisposable?.dispose()
        mBinding.seekBarZoom.visibility = View.VISIBLE
        mZoomSeekBarDisposable = Observable
                .interval(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (mViewModel.currentZoomSeekBarState.value == SeekBarState.NONSCROLL)
                        mBinding.seekBarZoom.visibility = View.GONE
                }
    }

    private fun showFocusAnim(x: Float, y: Float) {
        // Centres the focus ring on the tap, using half the view's width for both axes. Example:
        // width 120 at (500, 800) gives (440, 740).
        mFocusAnimator.cancel()
        mBinding.cameraAdditive.imageViewFocusAnim.also { v ->
            val halfRadius = (v.width / 2).toFloat()
            v.x = x - halfRadius
            v.y = y - halfRadius
            mFocusAnimator.also { it.setTarget(mBinding.cameraAdditive.imageViewFocusAnim) }.start()
        }
    }
    //endregion

    override fun onBackPressed(): Boolean {
        // Checks run in order. A tutorial swallows the press. Otherwise the first of these closes:
        // open silhouette sheet, BACKGROUND2 phase (cancelled), open filter sheet. A press while
        // the exit toast is held returns true. Otherwise the toast is shown and a 2000 timer
        // clears the holder.
        if (isTutorial) return true
        when {
            mViewModel.isSilhouetteOpen.value == true -> {
                mViewModel.isSilhouetteOpen.value = false
                return false
            }
            mViewModel.cameraPhase.value == CameraPhase.BACKGROUND2 -> {
                mViewModel.onClickCancelBackgroundButton()
                return false
            }
            mViewModel.isFilterOpen.value == true -> {
                mViewModel.isFilterOpen.value = false
                return false
            }
            mBackPressedToastHolder != null -> return true
            else -> {
                val message = resources.getString(R.string.exit_message)
                mBackPressedToastHolder = context?.toast(message, G.BOTTOM_CONTAINER_HEIGHT)
                2000.rxSingleTimer {
                    mBackPressedToastHolder = null
                }
            }
        }
        return false
    }

    fun onVolumeKeyDown() {
        // The volume key takes a photo by sending the same click as the capture button.
        mViewModel.onClickCaptureButton()
    }

    //region SilhouetteSheet
    private fun initSilhouetteSheetTouchListener() {
        // onMove drags the sheet: the translation minus dY, clamped to 0 through the sheet height.
        // Example: at 300, dY 120 gives 180, while dY 400 would give -100, clamped to 0. Each step
        // animates over 100 ms.
        silhouetteSheetListener = SilhouetteSheetTouchListener(object : SilhouetteSheetTouchListener.OnTouchListener {
            override fun onMove(dY: Int) {
                val start = mViewModel.silhouetteSheetTranslationY.value!!
                val target = start - dY
                val bounded = MathUtils.clamp(target, 0, G.SILHOUETTE_SHEET_HEIGHT)
                mViewModel.animateSilhouetteSheet(start, bounded, 100L, true)
            }

            override fun onUp(mustClose: Boolean) {
                // On release, the sheet either closes through isSilhouetteOpen, whose observer
                // runs closeSilhouetteSheet, or animates back to fully open at 0.
                if (mustClose)
                    mViewModel.isSilhouetteOpen.value = false
                else
                    mViewModel.animateSilhouetteSheet(mViewModel.silhouetteSheetTranslationY.value!!, 0)
            }

        })
        mBinding.containerSilhouetteSheet.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Every touch on the sheet container goes to the sheet listener, and the
                // listener's return value decides whether the touch is consumed.
                return silhouetteSheetListener.onTouch(event)
            }
        })
    }

    //region Tabs
    private fun removeRedDot(pack: Pack) {
        // The pack's index is found through the first item of each array. Its tab is one position
        // higher because of the store tab, so index 3 is tab 4. The dot is hidden when
        // getRedDotState(pack) is true and shown otherwise.
        val newTabIdx = SilhouetteItemImpl2.silhouetteArrays.indexOfFirst { (it.first() as SilhouetteItemImpl2).pack == pack }
        // A pack without a tab gives -1 and is ignored, rather than touching the
        // store tab at position 0.
        if (newTabIdx == -1)
            return
        mBinding.silhouetteTabLayout.tabLayoutSilhouette.getTabAt(newTabIdx + 1)?.customView?.apply {
            if (findViewById<ImageView>(R.id.silhouette_tab_reddot) != null) {
                findViewById<ImageView>(R.id.silhouette_tab_reddot).visibility = if (mViewModel.getRedDotState(pack)) View.GONE else View.VISIBLE
            }
        }

    }
    private fun initTabLayoutWithPager() {
        // Tab 0 is the store. Each silhouetteArrays entry then gets one tab in order, keyed by the
        // pack of its first item; first() throws on an empty array.
        val tabLayout = mBinding.silhouetteTabLayout.tabLayoutSilhouette
        val viewPager = mBinding.viewPagerSilhouette
        viewPager.adapter = SilhouettePagerAdapter(childFragmentManager)

        val tabDragListener = TabDragListener(tabLayout)
        tabDragListener.mSwapListener = object : TabDragListener.TabLayoutSwapListener {
            // Swaps the two tab icons, then the packs' data, then the page contents. idx - 1 is
            // the silhouetteArrays index, and pages are addressed by the tab position again.
            // Example: tabs 3 and 5 swap silhouetteArrays[2] and [4] and pages 3 and 5.
            override fun onSwap(idx1: Int, idx2: Int) {
                val v1 = tabLayout.getTabAt(idx1)?.customView ?: return
                val v2 = tabLayout.getTabAt(idx2)?.customView ?: return
                val v1img = v1.findViewById<ImageView>(R.id.imageView_silhouette_tab_item).drawable
                val v2img = v2.findViewById<ImageView>(R.id.imageView_silhouette_tab_item).drawable
                v1.findViewById<ImageView>(R.id.imageView_silhouette_tab_item).setImageDrawable(v2img)
                v2.findViewById<ImageView>(R.id.imageView_silhouette_tab_item).setImageDrawable(v1img)
                v1.invalidate()
                v2.invalidate()

                val vp1idx = idx1 - 1
                val vp2idx = idx2 - 1
                val frag1 = viewPager.adapter?.instantiateItem(viewPager, vp1idx + 1) as? SilhouettePagerFragment
                        ?: throw NullPointerException("no Page Fragment")
                val frag2 = viewPager.adapter?.instantiateItem(viewPager, vp2idx + 1) as? SilhouettePagerFragment
                        ?: throw NullPointerException("no Page Fragment")

                // Both lists are read before swapTwoPack, so after the swap each page can be given
                // the list the other page held.
                val list1 = SilhouetteItemImpl2.silhouetteArrays[vp1idx]
                val list2 = SilhouetteItemImpl2.silhouetteArrays[vp2idx]

                SilhouetteItemImpl2.swapTwoPack(vp1idx, vp2idx)
                // After the swap, the ViewModel's tab index is set again to its own current value,
                // and the strip scrolls to that index's tab, at index + 1.
                val scrollPosition = mViewModel.currentSilhouetteIdx.value!!
                mViewModel.setCurrentSilhouetteTabIndex(scrollPosition)
                mBinding.silhouetteTabLayout.tabLayoutSilhouette.setScrollPosition(scrollPosition + 1, 0f, false)
                (frag1.mBinding?.recyclerViewSilhouette?.adapter as? SilhouetteAdapter)?.run {
                    items = list2
                }
                (frag2.mBinding?.recyclerViewSilhouette?.adapter as? SilhouetteAdapter)?.run {
                    items = list1
                }
                frag1.mBinding?.recyclerViewSilhouette?.adapter?.notifyDataSetChanged()
                frag2.mBinding?.recyclerViewSilhouette?.adapter?.notifyDataSetChanged()


            }

        }

        val inflater = LayoutInflater.from(tabLayout.context)
        val storeTabItem = ItemTabStoreBinding.inflate(LayoutInflater.from(tabLayout.context))
        storeTabItem.vm = mViewModel
        tabLayout.addTab(tabLayout.newTab().setCustomView(storeTabItem.root))
        // Counting starts at 1 because the store tab already holds position 0. Each pack tab
        // stores its position in its view tag.
        var index = 1;
        SilhouetteItemImpl2.silhouetteArrays.map { (it.first() as SilhouetteItemImpl2).pack }
                .map { it to Pack.getTabDrawableWithPack(it) }
                .forEach { (pack, drawableId) ->
                    val tabItem = ItemSilhouetteTabBinding.inflate(inflater, null, false).apply {
                        vm = mViewModel
                        this.pack = pack
                        imageViewSilhouetteTabItem.setImageResource(drawableId)
                    }
                    tabLayout.addTab(tabLayout.newTab().setCustomView(tabItem.root))
                    tabItem.root.tag = index

                    // the tab's position is kept in the view tag
                    tabItem.root.setOnClickListener { item ->
                        tabLayout.getTabAt(item.tag as? Int ?: return@setOnClickListener)?.select()
                    }
                    // a long press starts dragging the tab so TabDragListener can swap it; tab 1 is
                    // the favourites page, so only the pack tabs from 2 on take part in drags
                    if (index >= 2) {
                        tabItem.root.setOnLongClickListener(TabLongClickListener(tabItem))
                        tabItem.root.setOnDragListener(tabDragListener)
                    }
                    index += 1;
                }

        // Pager swipes move the tab strip. The tab listener below moves the pager in the other
        // direction.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab?) {
                //NO Action
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                //NO Action
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                // Tab 0 does nothing. Tab 1 with at most one favourite shows an alert and returns
                // to prevTab. This listener is removed during that switch so the forced
                // reselection is not handled as a new choice, then added back.
                if(p0.position == 0){
                    return
                }else if(p0.position == 1 && FavouriteUtil.favouritesV2.count() <= 1){

                    context?.let { context -> context.getString(R.string.favourite_alert)?.let { message -> context?.toastAlert(message) }}
                    tabLayout.removeOnTabSelectedListener(this)
                    tabLayout.getTabAt(prevTab)?.select()
                    viewPager.setCurrentItem(prevTab, true)
                    tabLayout.addOnTabSelectedListener(this)
                    return
                }
                // The pager index equals the tab position, while the ViewModel tab index and
                // silhouetteArrays index are one lower. Tab 1 maps to silhouetteArrays[0].
                prevTab = p0.position
                mViewModel.setCurrentSilhouetteTabIndex(p0.position - 1)
                viewPager.setCurrentItem(p0.position, true)
                mViewModel.setRedDotState(SilhouetteItemImpl2.getCurrentPackWithIndex(p0.position - 1))

            }

        })

        // A TabLayout's first child is its tab strip LinearLayout, whose first child is the store
        // tab's view.
        val layout = tabLayout.getChildAt(0) as LinearLayout
        // touches on the store tab are consumed so it never becomes the selected tab
        layout.getChildAt(0).setOnTouchListener { _: View, _: MotionEvent -> true }
        // Tab 2 is the first pack tab after favourites. Selecting it at start matches prevTab's
        // initial value and runs onTabSelected, which sets the ViewModel tab index to 1.
        val tabItem = tabLayout.getTabAt(2)
        tabItem?.select();
    }



    //endregion
}
