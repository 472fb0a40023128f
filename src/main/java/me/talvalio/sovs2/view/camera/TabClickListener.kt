package me.talvalio.sovs2.view.camera

import android.view.View

import com.google.android.material.tabs.TabLayout

class TabClickListener(private val tabLayout: TabLayout) : View.OnClickListener {
    // The clicked view's tag holds the index of its tab
    override fun onClick(v: View?) {
        // The view must be non-null and its tag an Int, or this throws. An index with no tab
        // selects nothing.
        tabLayout.getTabAt(v!!.tag as Int)?.select()
    }
}
