/*
 * Switches the camera whenever the rotation LiveData changes, except for its first emission. A
 * switch to FRONT while a background phase is active first clicks the normal mode button. During
 * the switch, cameraRotating stays true until rotateCamera completes or fails.
 */
package me.talvalio.sovs2.view.camera

import androidx.lifecycle.Observer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import org.mjstudio.core.data.CameraPhase
import org.mjstudio.core.data.CameraRotation

class CameraRotationObserver(private val model: CameraViewModel2,private val fragment: CameraFragment) :
        Observer<CameraRotation> {
    override fun onChanged(t: CameraRotation) {
        // The first emitted rotation is the initial state, not a user switch
        if (fragment.isFirstCameraRotation) {
            fragment.isFirstCameraRotation = false
            return
        }
        if (t == CameraRotation.FRONT) {
            if (model.cameraPhase.value != CameraPhase.NORMAL)
                fragment.mBinding.cameraBottom.textViewNormal.performClick()
        }
        // Set before subscribing so the flag covers the whole switch, and the error consumer also
        // clears it so a failed switch does not leave it stuck.
        fragment.mViewModel.cameraRotating.value = true
        fragment.cameraService.rotateCamera(t).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Action {
                    fragment.mViewModel.cameraRotating.value = false
                }, Consumer<Throwable> { fragment.mViewModel.cameraRotating.value = false  })
    }
}
