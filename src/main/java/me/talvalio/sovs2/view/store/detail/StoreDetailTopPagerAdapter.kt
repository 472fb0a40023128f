/*
 * Supplies one detail page for each store pack. Both the page count and the pack at each position
 * come from Pack.getSortAllStorePacks(), so that list must keep the same size and order for as
 * long as the pager is in use.
 */
package me.talvalio.sovs2.view.store.detail

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import happy.mjstudio.billingcore.Pack

/**
 * With this behavior only the visible page reaches the resumed state.
 */
class StoreDetailTopPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val TAG = StoreDetailTopPagerAdapter::class.java.simpleName

    companion object {
        const val ARGUMENT_STORE_DETAIL_TOP_PACK_ITEM = "ARGUMENT_STORE_DETAIL_BOTTOM_PACK_ITEM"
    }

    override fun getItem(position: Int): Fragment {
        val fragment =
            StoreDetailTopFragment()
        val bundle = Bundle()
        // Position 2 gets the third pack of the sorted list, and the fragment reads it back under
        // this same key.
        bundle.putParcelable(
            ARGUMENT_STORE_DETAIL_TOP_PACK_ITEM, Pack.getSortAllStorePacks()[position]
        )

        fragment.arguments = bundle

        return fragment
    }

    override fun getCount(): Int {
        return Pack.getSortAllStorePacks().size
    }
}
