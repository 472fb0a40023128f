package me.talvalio.sovs.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.R
import org.mjstudio.core.data.SilhouetteItem

/**
 * The first-run silhouette tutorial: open the silhouette sheet, pick a silhouette in the list
 * (recyclerView), take a picture, done. Each tap on the overlay completes the current phase, calls the
 * listener and readies the next one; setting a (non-empty) sticker while the pick phase is ready completes
 * it too. The last tap calls closeTutorial() and takes the overlay off the screen.
 *
 * Taps on the highlighted views (highlightedViews, moreHighlightedViews) go to onTutorialButtonClickListener
 * when one is set. In the pick phase a touch that starts on the list goes through to it, so that the pick
 * itself completes the phase.
 */
class FloatingTutorialView(
    context: Context,
    attrs: AttributeSet?,
    highlightedViews: List<View>,
    moreHighlightedViews: List<View>,
    private val recyclerView: RecyclerView
) : TutorialOverlayView<FloatingTutorialView.Phase>(context, attrs, highlightedViews + moreHighlightedViews, Phase.OPEN_SILHOUETTE) {

    enum class Phase { OPEN_SILHOUETTE, SELECT_SILHOUETTE, CAPTURE, DONE }

    interface TutorialViewListener {
        fun clickSilhouetteButton() {}
        fun selectSilhouetteItem() {}
        fun selectCaptureView() {}
        fun closeTutorial() {}
    }

    interface TutorialViewReverseListener {
        fun selectSilhouetteItemInRecyclerView(silhouetteItem: SilhouetteItem)
        fun doubleClickSilhouetteItemInRecyclerView()
    }

    interface OnTutorialButtonClickListener {
        fun onTutorialButtonClicked(view: View)
    }

    var mListener: TutorialViewListener? = null
    var onTutorialButtonClickListener: OnTutorialButtonClickListener? = null

    /** The silhouette picked during the tutorial; picking a real one completes the pick phase. */
    var sticker: SilhouetteItem? = null
        set(value) {
            field = value
            if (value != null && !value.isFirstItem && currentPhase == Phase.SELECT_SILHOUETTE) {
                completePhase(Phase.SELECT_SILHOUETTE)
            }
        }

    init {
        readyPhase(currentPhase)
    }

    fun resetSticker() {
        sticker = null
    }

    override fun instructionOf(phase: Phase): Int = when (phase) {
        Phase.OPEN_SILHOUETTE -> R.string.tutorial_open_silhouette
        Phase.SELECT_SILHOUETTE -> R.string.tutorial_select_silhouette
        Phase.CAPTURE -> R.string.tutorial_capture
        Phase.DONE -> R.string.tutorial_done
    }

    override fun targetOf(phase: Phase): View? = if (phase == Phase.SELECT_SILHOUETTE) recyclerView else null

    override fun completePhase(phase: Phase) {
        when (phase) {
            Phase.OPEN_SILHOUETTE -> {
                mListener?.clickSilhouetteButton()
                readyPhase(Phase.SELECT_SILHOUETTE)
            }
            Phase.SELECT_SILHOUETTE -> {
                mListener?.selectSilhouetteItem()
                readyPhase(Phase.CAPTURE)
            }
            Phase.CAPTURE -> {
                mListener?.selectCaptureView()
                readyPhase(Phase.DONE)
            }
            Phase.DONE -> {
                mListener?.closeTutorial()
                closeOverlay()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (currentPhase == Phase.SELECT_SILHOUETTE && event.actionMasked == MotionEvent.ACTION_DOWN &&
            rectOf(recyclerView)?.contains(event.x, event.y) == true) return false
        return super.onTouchEvent(event)
    }

    override fun onHighlightedViewTapped(view: View) {
        val listener = onTutorialButtonClickListener
        if (listener != null) listener.onTutorialButtonClicked(view) else completePhase(currentPhase)
    }
}
