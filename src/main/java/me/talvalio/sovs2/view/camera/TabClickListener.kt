package me.talvalio.sovs2.view.camera

import android.view.LayoutInflater
import android.view.View

import com.google.android.material.tabs.TabLayout

import kotlin.jvm.internal.Ref

import me.talvalio.sovs2.widget.TabDragListener

class TabClickListener(
    private val thisApply: TabLayout,
    private val inflater: LayoutInflater,
    private val idx: Ref.IntRef,
    private val tabDragListener: TabDragListener,
    private val fragment: CameraFragment,
    private val tabLayout: TabLayout
) : View.OnClickListener {
    // The clicked view's tag holds the index of its tab
    override fun onClick(v: View?) {
        // The view must be non-null and its tag an Int, or this throws. An index with no tab
        // selects nothing.
        tabLayout.getTabAt(v!!.tag as Int)?.select()
    }
}
