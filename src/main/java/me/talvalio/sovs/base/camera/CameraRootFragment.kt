package me.talvalio.sovs.base.camera

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.talvalio.sovs.base.service.CameraServiceFotoapparatImpl
import me.talvalio.sovs.base.widget.FloatingTutorialView
import me.talvalio.sovs.base.widget.layoutmanager.SwitchScrollLayoutManager
import org.mjstudio.core.debugE

private val TAG = CameraRootFragment::class.java.simpleName

/**
 * Base of the camera screen's fragment: the camera service, the timers it runs, the tutorial state and
 * the filter list's layout manager. The subclass builds its views and sets cameraService; the timers are
 * disposed when the view is destroyed.
 */
abstract class CameraRootFragment : Fragment() {

    /** The camera behind the preview; set by the subclass once its views exist. */
    lateinit var cameraService: CameraServiceFotoapparatImpl

    var mBackPressedDisposable: Disposable? = null

    /** The timer that hides the zoom bar again. */
    var mZoomSeekBarDisposable: Disposable? = null

    /** Timers of the filter intensity panel. */
    val mFilterBindingDisposables = CompositeDisposable()

    /** True while the silhouette tutorial is shown. */
    var isTutorial = false

    /** True while the background-mode tutorial is shown. */
    var isBackgroundTutorial = false

    /** Set while the tutorial follows the silhouette list (selection and double tap). */
    var tutorialReverseListener: FloatingTutorialView.TutorialViewReverseListener? = null

    /** The exit toast of the first back press; non-null until the second press is too late. */
    var mBackPressedToastHolder: Toast? = null

    private var filterLayoutManager: SwitchScrollLayoutManager? = null

    /**
     * The horizontal layout manager of the filter list. Made on first use from the context, and made anew
     * for each view (a layout manager belongs to one RecyclerView).
     */
    val mLayoutManager: SwitchScrollLayoutManager
        get() = filterLayoutManager
            ?: SwitchScrollLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                .also { filterLayoutManager = it }

    override fun onDestroyView() {
        super.onDestroyView()
        debugE(TAG, "onDestroyView: disposing timers")
        mBackPressedDisposable?.dispose()
        mBackPressedDisposable = null
        mZoomSeekBarDisposable?.dispose()
        mZoomSeekBarDisposable = null
        // clear() keeps the container usable for the next view.
        mFilterBindingDisposables.clear()
        filterLayoutManager = null
    }
}
