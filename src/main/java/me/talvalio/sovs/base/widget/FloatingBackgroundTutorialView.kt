package me.talvalio.sovs.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import me.talvalio.sovs.base.R

/**
 * The first-run background-mode tutorial: switch to background mode (containerBottom), fix the background
 * (fixButton), capture (captureButton), release the background (fixButton again), done. Each tap on the
 * overlay completes the current phase, calls the listener (which does the step's action) and readies the
 * next one; the last tap calls closeTutorial() and takes the overlay off the screen.
 * highlightedViews and moreHighlightedViews are left undimmed.
 */
class FloatingBackgroundTutorialView(
    context: Context,
    attrs: AttributeSet?,
    highlightedViews: List<View>,
    moreHighlightedViews: List<View>,
    private val containerBottom: View,
    private val fixButton: View,
    private val captureButton: View
) : TutorialOverlayView<FloatingBackgroundTutorialView.Phase>(context, attrs, highlightedViews + moreHighlightedViews, Phase.SWITCH_BACKGROUND) {

    enum class Phase { SWITCH_BACKGROUND, FIX, CAPTURE, RELEASE, DONE }

    interface BackgroundTutorialViewListener {
        fun selectReleaseView() {}
        fun selectFixView() {}
        fun switchBackgroundMode() {}
        fun selectCaptureView() {}
        fun closeTutorial() {}
    }

    var mListener: BackgroundTutorialViewListener? = null

    init {
        readyPhase(currentPhase)
    }

    override fun instructionOf(phase: Phase): Int = when (phase) {
        Phase.SWITCH_BACKGROUND -> R.string.tutorial_background_switch
        Phase.FIX -> R.string.tutorial_background_fix
        Phase.CAPTURE -> R.string.tutorial_background_capture
        Phase.RELEASE -> R.string.tutorial_background_release
        Phase.DONE -> R.string.tutorial_background_done
    }

    override fun targetOf(phase: Phase): View? = when (phase) {
        Phase.SWITCH_BACKGROUND -> containerBottom
        Phase.FIX, Phase.RELEASE -> fixButton
        Phase.CAPTURE -> captureButton
        Phase.DONE -> null
    }

    override fun completePhase(phase: Phase) {
        when (phase) {
            Phase.SWITCH_BACKGROUND -> {
                mListener?.switchBackgroundMode()
                readyPhase(Phase.FIX)
            }
            Phase.FIX -> {
                mListener?.selectFixView()
                readyPhase(Phase.CAPTURE)
            }
            Phase.CAPTURE -> {
                mListener?.selectCaptureView()
                readyPhase(Phase.RELEASE)
            }
            Phase.RELEASE -> {
                mListener?.selectReleaseView()
                readyPhase(Phase.DONE)
            }
            Phase.DONE -> {
                mListener?.closeTutorial()
                closeOverlay()
            }
        }
    }
}
