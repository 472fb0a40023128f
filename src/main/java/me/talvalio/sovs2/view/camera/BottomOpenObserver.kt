/*
 * Keeps isBottomOpen in step with model.bottomOpen and, when the bottom panel opens, scrolls the
 * camera list to the selected filter.
 */
package me.talvalio.sovs2.view.camera

import androidx.lifecycle.Observer

import org.mjstudio.core.data.FilterItem

class BottomOpenObserver(private val model: CameraViewModel2,private val fragment: CameraFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if(model.isBottomOpen.value != model.bottomOpen) {
            model.isBottomOpen.value = model.bottomOpen
        }
        if(t!!) {
            // The target is the selected filter's index in FilterItem.items, so selectedFilterItem
            // must already be set.
            fragment.mBinding.cameraBottom.recyclerViewCamera.smoothScrollToPosition(
                FilterItem.items.indexOf(fragment.mViewModel.selectedFilterItem.value!!)
            )
        }
    }
}
