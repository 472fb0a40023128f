/*
 * Data-binding adapters let layouts supply a RecyclerView's filter items and scroll switch, and a
 * view's scale.
 */
@file:JvmName("BindingAdapterKt")

package me.talvalio.sovs2.common

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.widget.layoutmanager.SwitchScrollLayoutManager
import me.talvalio.sovs2.view.camera.FilterAdapter
import org.mjstudio.core.data.FilterItem

@BindingAdapter("app:filterItems")
fun RecyclerView.setFilterItems(items: MutableLiveData<List<FilterItem>>?){
    // A null LiveData leaves the adapter untouched, and a null value clears the list to empty. The
    // adapter must be a FilterAdapter, because the hard cast throws otherwise.
    items?.run {
        (adapter as FilterAdapter).items = this.value ?: emptyList()
        // The whole list is replaced, so every item is rebound.
        adapter?.notifyDataSetChanged()
    }
}

/**
 * With any layout manager other than SwitchScrollLayoutManager, the flag is ignored.
 */
@BindingAdapter("app:canScroll")
fun RecyclerView.setScrollMode(canScroll: Boolean){
    (layoutManager as? SwitchScrollLayoutManager)?.setCanScroll(canScroll)
}

@BindingAdapter("android:scaleAnim")
fun View.scaleAnimation(scale: Float){
    // Scales up to 1 apply instantly, cancelling a running enlargement, and larger ones animate
    // over 200 ms. For example, 0.9 applies at once and 1.2 animates.
    if(scale <= 1f) {
        // Cancelling first keeps an unfinished enlargement from overriding the directly set scale.
        animate().cancel()
        scaleX = scale
        scaleY = scale
    } else {
        animate().scaleX(scale).scaleY(scale).apply {
            duration = 200
        }.start()
    }
}
