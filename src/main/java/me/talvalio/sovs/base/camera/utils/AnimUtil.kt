package me.talvalio.sovs.base.camera.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.R
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.camera.CameraViewModelContract
import me.talvalio.sovs.base.databinding.CameraTopBinding
import me.talvalio.sovs.base.widget.StickerView
import org.mjstudio.core.data.CameraRatio
import org.mjstudio.core.debugE

/**
 * The camera screen's view animations. Positions are in px in the camera fragment's root, whose top is
 * the top of the camera view (see SOVSApplication for the layout model). A view that is not laid out yet
 * takes its end state at once.
 */
object AnimUtil {
    private val TAG = AnimUtil::class.java.simpleName

    private const val RATIO_DURATION_MS = 300L
    private const val TIMER_POP_DURATION_MS = 250L
    private const val TIMER_FADE_DURATION_MS = 500L
    private const val TIMER_POP_SCALE = 1.6f
    private const val FLASH_DURATION_MS = 250L
    private const val ALBUM_BOUNCE_DURATION_MS = 150L
    private const val ALBUM_BOUNCE_SCALE = 1.2f
    private const val FILTER_TEXT_IN_MS = 200L
    private const val FILTER_TEXT_HOLD_MS = 600L
    private const val FILTER_TEXT_OUT_MS = 300L
    private const val MODE_DURATION_MS = 200L
    private const val MODE_UNSELECTED_ALPHA = 0.5f

    /** Opaque and clear alpha of the top bar's background: it hides the band above the 1:1 square. */
    private const val TOP_BAR_OPAQUE = 255
    private const val TOP_BAR_CLEAR = 0

    //region Bottom area
    /**
     * Opens the filter list: it slides up into hideContainer and fades in, while hideViews and views
     * (except captureButton, which stays) fade out and turn INVISIBLE.
     */
    fun startAnimBottomOpen(
        recycler: RecyclerView,
        views: Array<View>,
        hideViews: Array<View>,
        duration: Int,
        hideContainer: FrameLayout,
        captureButton: View
    ) {
        val time = duration.toLong()
        hideContainer.visibility = View.VISIBLE
        if (recycler.visibility != View.VISIBLE) {
            recycler.translationY = slideDistance(recycler, hideContainer)
            recycler.alpha = 0f
            recycler.visibility = View.VISIBLE
        }
        recycler.animate().translationY(0f).alpha(1f).setStartDelay(0).setDuration(time).start()
        hideViews.forEach { fadeOut(it, time / 2) }
        views.filter { it !== captureButton }.forEach { fadeOut(it, time) }
    }

    /**
     * Closes the filter list: it slides down out of hideContainer, fading, and turns INVISIBLE, while
     * views and hideViews that were hidden come back and fade in (captureButton is left as it is).
     */
    fun startAnimBottomClose(
        recycler: RecyclerView,
        views: Array<View>,
        hideViews: Array<View>,
        duration: Int,
        hideContainer: FrameLayout,
        captureButton: View
    ) {
        val time = duration.toLong()
        recycler.animate().translationY(slideDistance(recycler, hideContainer)).alpha(0f)
            .setStartDelay(0).setDuration(time)
            .withEndAction { recycler.visibility = View.INVISIBLE }
            .start()
        views.filter { it !== captureButton }.forEach { fadeIn(it, time) }
        hideViews.forEach { fadeIn(it, time) }
    }

    private fun slideDistance(recycler: RecyclerView, hideContainer: FrameLayout): Float =
        (if (hideContainer.height > 0) hideContainer.height else recycler.height).toFloat()

    /** Fades to 0 and then turns a VISIBLE view INVISIBLE (a view made GONE meanwhile stays GONE). */
    private fun fadeOut(view: View, duration: Long) {
        view.animate().alpha(0f).setStartDelay(0).setDuration(duration)
            .withEndAction { if (view.visibility == View.VISIBLE) view.visibility = View.INVISIBLE }
            .start()
    }

    /** Makes an INVISIBLE view VISIBLE again and fades it to 1 (a GONE view stays GONE). */
    private fun fadeIn(view: View, duration: Long) {
        if (view.visibility == View.INVISIBLE) view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(0).setDuration(duration).start()
    }
    //endregion

    //region Ratio
    /**
     * To 1:1: the square of SCREEN_WIDTH right under TOP_HIDE_VIEW_HEIGHT stays visible. The top bar
     * (cameraTop.root) gets an opaque background with its bottom edge at TOP_HIDE_VIEW_HEIGHT, the bottom
     * hide view slides up over the last BOTTOM_HIDE_VIEW_HEIGHT of the camera view, and the grid and
     * background-mode previews are fitted to the square. The sticker view keeps covering the whole camera
     * view: its sticker is put back to the default placement of the square (StickerView.resetVariables).
     */
    @Suppress("UNUSED_PARAMETER")
    fun changeRatio43To11Animation(
        cameraTop: CameraTopBinding,
        containerBottomHide: FrameLayout,
        gridPreview: ImageView,
        backgroundModePreview: ImageView,
        sticker: StickerView,
        vm: CameraViewModelContract
    ) {
        val top = SOVSApplication.TOP_HIDE_VIEW_HEIGHT
        val height = SOVSApplication.SCREEN_WIDTH
        debugE(TAG, "to 1:1, visible $top..${top + height}")
        setTopBar(cameraTop.root, square = true)
        setBottomHide(containerBottomHide, show = true)
        listOf(gridPreview, backgroundModePreview).forEach { fitToArea(it, top, height) }
        sticker.resetVariables(CameraRatio.RATIO11)
    }

    /** Back to 4:3: the whole camera view is visible again; the reverse of changeRatio43To11Animation. */
    @Suppress("UNUSED_PARAMETER")
    fun changeRatio11To43Animation(
        cameraTop: CameraTopBinding,
        containerBottomHide: FrameLayout,
        gridPreview: ImageView,
        backgroundModePreview: ImageView,
        sticker: StickerView,
        vm: CameraViewModelContract
    ) {
        val height = SOVSApplication.CAMERA_VIEW_HEIGHT
        debugE(TAG, "to 4:3, visible 0..$height")
        setTopBar(cameraTop.root, square = false)
        setBottomHide(containerBottomHide, show = false)
        listOf(gridPreview, backgroundModePreview).forEach { fitToArea(it, 0, height) }
        sticker.resetVariables(CameraRatio.RATIO43)
    }

    /** 1:1: opaque background, bottom edge at TOP_HIDE_VIEW_HEIGHT; 4:3: clear background, at its place. */
    private fun setTopBar(bar: View, square: Boolean) {
        val translation = if (square && bar.height > 0) (SOVSApplication.TOP_HIDE_VIEW_HEIGHT - bar.height).toFloat() else 0f
        val alpha = if (square) TOP_BAR_OPAQUE else TOP_BAR_CLEAR
        val background = bar.background?.mutate()
        if (!canAnimate(bar)) {
            bar.translationY = translation
            background?.alpha = alpha
            return
        }
        bar.animate().translationY(translation).setStartDelay(0).setDuration(RATIO_DURATION_MS).start()
        if (background != null) {
            ObjectAnimator.ofInt(background, "alpha", background.alpha, alpha).setDuration(RATIO_DURATION_MS).start()
        }
    }

    /**
     * The bottom hide view is BOTTOM_HIDE_VIEW_HEIGHT high and its layout top is the root's top; shown, it
     * covers the camera view's last BOTTOM_HIDE_VIEW_HEIGHT; hidden, it waits INVISIBLE right below the
     * camera view.
     */
    private fun setBottomHide(view: FrameLayout, show: Boolean) {
        val hideHeight = SOVSApplication.BOTTOM_HIDE_VIEW_HEIGHT
        val params = view.layoutParams
        if (params != null && params.height != hideHeight) {
            params.height = hideHeight
            view.layoutParams = params
        }
        val below = SOVSApplication.CAMERA_VIEW_HEIGHT.toFloat()
        val covering = below - hideHeight
        if (!canAnimate(view)) {
            view.animate().cancel()
            view.translationY = if (show) covering else below
            view.visibility = if (show) View.VISIBLE else View.INVISIBLE
            return
        }
        if (show) {
            if (view.visibility != View.VISIBLE) {
                view.translationY = below
                view.visibility = View.VISIBLE
            }
            view.animate().translationY(covering).setStartDelay(0).setDuration(RATIO_DURATION_MS).start()
        } else {
            view.animate().translationY(below).setStartDelay(0).setDuration(RATIO_DURATION_MS)
                .withEndAction { view.visibility = View.INVISIBLE }
                .start()
        }
    }

    /**
     * Moves and resizes the view to cover top..top + height of the root (its layout top is the root's
     * top; translationY and the layout height are set).
     */
    private fun fitToArea(view: View, top: Int, height: Int) {
        (view.getTag(R.id.sovs_ratio_fit) as? Animator)?.cancel()
        view.setTag(R.id.sovs_ratio_fit, null)
        val params = view.layoutParams
        if (params == null || !canAnimate(view)) {
            view.translationY = top.toFloat()
            if (params != null && params.height != height) {
                params.height = height
                view.layoutParams = params
            }
            return
        }
        val startTop = view.translationY
        val startHeight = if (params.height > 0) params.height else view.height
        val fit = ValueAnimator.ofFloat(0f, 1f).setDuration(RATIO_DURATION_MS)
        fit.addUpdateListener {
            val f = it.animatedFraction
            view.translationY = startTop + (top - startTop) * f
            params.height = (startHeight + (height - startHeight) * f).toInt()
            view.layoutParams = params
        }
        fit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (view.getTag(R.id.sovs_ratio_fit) === animation) view.setTag(R.id.sovs_ratio_fit, null)
            }
        })
        view.setTag(R.id.sovs_ratio_fit, fit)
        fit.start()
    }
    //endregion

    //region Capture
    /**
     * Shows the countdown number with a pop (from large to its size), then fades it out within the
     * second; 0 or less hides it.
     */
    fun changeTimerCount(count: Int, textView: TextView) {
        textView.animate().cancel()
        if (count <= 0) {
            textView.visibility = View.INVISIBLE
            return
        }
        textView.text = count.toString()
        textView.visibility = View.VISIBLE
        textView.alpha = 1f
        textView.scaleX = TIMER_POP_SCALE
        textView.scaleY = TIMER_POP_SCALE
        textView.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(TIMER_POP_DURATION_MS)
            .withEndAction {
                textView.animate().alpha(0f).setStartDelay(0).setDuration(TIMER_FADE_DURATION_MS)
                    .withEndAction { textView.visibility = View.INVISIBLE }
                    .start()
            }
            .start()
    }

    /** The shutter flash: the view shows at full alpha and fades out, then it is GONE. */
    fun captureFlashAnimation(view: View) {
        view.animate().cancel()
        view.alpha = 1f
        view.visibility = View.VISIBLE
        view.animate().alpha(0f).setStartDelay(0).setDuration(FLASH_DURATION_MS)
            .withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }
            .start()
    }

    /** The saved photo reached the album: the album button bounces once. */
    fun endCaptureLoadingAnimation(buttonAlbum: View) {
        buttonAlbum.animate().cancel()
        buttonAlbum.animate().scaleX(ALBUM_BOUNCE_SCALE).scaleY(ALBUM_BOUNCE_SCALE)
            .setStartDelay(0).setDuration(ALBUM_BOUNCE_DURATION_MS)
            .withEndAction {
                buttonAlbum.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(ALBUM_BOUNCE_DURATION_MS)
                    .start()
            }
            .start()
    }
    //endregion

    //region Filter name and mode
    /**
     * Shows the selected filter's name: it slides in by half of widthPx from the right (toLeft, the
     * list moved on) or from the left, stays a moment, fades out and is GONE.
     */
    fun startAnimFilterTextView(textView: TextView, toLeft: Boolean, widthPx: Int) {
        textView.animate().cancel()
        textView.translationX = (if (toLeft) widthPx else -widthPx) / 2f
        textView.alpha = 0f
        textView.visibility = View.VISIBLE
        textView.animate().translationX(0f).alpha(1f).setStartDelay(0).setDuration(FILTER_TEXT_IN_MS)
            .withEndAction {
                textView.animate().alpha(0f).setStartDelay(FILTER_TEXT_HOLD_MS).setDuration(FILTER_TEXT_OUT_MS)
                    .withEndAction {
                        textView.visibility = View.GONE
                        textView.alpha = 1f
                    }
                    .start()
            }
            .start()
    }

    /** Background mode to normal: the mode row slides so that textViewNormal is centred and highlighted. */
    fun startAnimBackgroundToNormal(containerMode: View, textViewBackground: TextView, textViewNormal: TextView) {
        selectMode(containerMode, selected = textViewNormal, other = textViewBackground)
    }

    /** Normal to background mode: the mode row slides so that textViewBackground is centred and highlighted. */
    fun startAnimNormalToBackground(containerMode: View, textViewBackground: TextView, textViewNormal: TextView) {
        selectMode(containerMode, selected = textViewBackground, other = textViewNormal)
    }

    /** The labels are children of containerMode; the selected one's centre moves to the row's centre. */
    private fun selectMode(containerMode: View, selected: TextView, other: TextView) {
        if (!ViewCompat.isLaidOut(containerMode) || !ViewCompat.isLaidOut(selected)) {
            // Laid out at the next pass: the row takes its place then, without animation.
            selected.alpha = 1f
            other.alpha = MODE_UNSELECTED_ALPHA
            containerMode.post {
                if (ViewCompat.isLaidOut(containerMode)) containerMode.translationX = centringTranslation(containerMode, selected)
            }
            return
        }
        containerMode.animate().translationX(centringTranslation(containerMode, selected))
            .setStartDelay(0).setDuration(MODE_DURATION_MS).start()
        selected.animate().alpha(1f).setStartDelay(0).setDuration(MODE_DURATION_MS).start()
        other.animate().alpha(MODE_UNSELECTED_ALPHA).setStartDelay(0).setDuration(MODE_DURATION_MS).start()
    }

    private fun centringTranslation(containerMode: View, label: View): Float =
        containerMode.width / 2f - (label.left + label.width / 2f)
    //endregion

    /** True once the view is in a window and laid out (or, while GONE, its parent is). */
    private fun canAnimate(view: View): Boolean {
        if (!view.isAttachedToWindow) return false
        val parent = view.parent as? View
        return if (view.visibility == View.GONE && parent != null) ViewCompat.isLaidOut(parent) else ViewCompat.isLaidOut(view)
    }
}
