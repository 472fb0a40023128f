/*
 * Reacts to camera phase changes by first copying model.backgroundMode into the isBackgroundMode
 * LiveData, then restyling the fragment's bottom bar and background preview for the new phase.
 * NORMAL and BACKGROUND1 both clear the preview and show the fixed button, and differ only in the
 * direction of the mode animation. BACKGROUND1 and BACKGROUND2 both start the floating background
 * tutorial.
 */
package me.talvalio.sovs2.view.camera

import androidx.lifecycle.Observer

import me.talvalio.sovs.base.camera.utils.AnimUtil
import me.talvalio.sovs.base.common.setPreviewImage
import me.talvalio.sovs2.R

import org.mjstudio.core.data.CameraPhase

class BackgroundPhaseObserver(private val model: CameraViewModel2,private val fragment: CameraFragment) : Observer<CameraPhase> {
    override fun onChanged(t: CameraPhase?) {
        // Written only when it differs, since assigning a LiveData value notifies its observers
        // even when the value is unchanged.
        if (model.isBackgroundMode.value != model.backgroundMode) {
            model.isBackgroundMode.value = model.backgroundMode
        }
        // A null phase skips every view update, so only the sync above runs.
        t?.let {
            when (it) {
                CameraPhase.NORMAL -> {
                    setPreviewImage(
                        fragment.mBinding.cameraAdditive.imageViewBackgroundPreview,
                        null
                    )
                    fragment.mBinding.cameraBottom.buttonFixed.setImageResource(R.drawable.ic_fixed)
                    fragment.mBinding.cameraBottom.textViewFixed.setText(R.string.fixed)
                    AnimUtil.startAnimBackgroundToNormal(
                        fragment.mBinding.cameraBottom.containerMode,
                        fragment.mBinding.cameraBottom.textViewBackground,
                        fragment.mBinding.cameraBottom.textViewNormal
                    )
                }
                CameraPhase.BACKGROUND1 -> {
                    setPreviewImage(
                        fragment.mBinding.cameraAdditive.imageViewBackgroundPreview,
                        null
                    )
                    fragment.mBinding.cameraBottom.buttonFixed.setImageResource(R.drawable.ic_fixed)
                    fragment.mBinding.cameraBottom.textViewFixed.setText(R.string.fixed)
                    // Animates the mode switcher the opposite way to NORMAL, moving from the
                    // normal label to the background label.
                    AnimUtil.startAnimNormalToBackground(
                        fragment.mBinding.cameraBottom.containerMode,
                        fragment.mBinding.cameraBottom.textViewBackground,
                        fragment.mBinding.cameraBottom.textViewNormal
                    )
                    fragment.initFloatingBackgroundTutorial()
                }
                // The preview image is left as it is here, and the button switches to its return
                // icon and release text.
                CameraPhase.BACKGROUND2 -> {
                    fragment.mBinding.cameraBottom.buttonFixed.setImageResource(R.drawable.ic_return)
                    fragment.mBinding.cameraBottom.textViewFixed.setText(R.string.release)
                    fragment.initFloatingBackgroundTutorial()
                }
            }
        }
    }
}
