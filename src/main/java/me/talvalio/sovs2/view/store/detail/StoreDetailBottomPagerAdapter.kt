/*
 * Pages through every store pack, building one StoreDetailBottomFragment per pack and passing the
 * pack as a parcelable argument. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page
 * is resumed.
 */
package me.talvalio.sovs2.view.store.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import happy.mjstudio.billingcore.Pack

class StoreDetailBottomPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val TAG = StoreDetailBottomPagerAdapter::class.java.simpleName

    override fun getItem(position: Int): Fragment {
        val fragment = StoreDetailBottomFragment()
        val bundle = Bundle()
        // position indexes the same sorted list whose size getCount returns, so both calls must
        // keep the same order.
        bundle.putParcelable(ARGUMENT_STORE_DETAIL_BOTTOM_PACK_ITEM, Pack.getSortAllStorePacks()[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return Pack.getSortAllStorePacks().size
    }

    companion object {
        const val ARGUMENT_STORE_DETAIL_BOTTOM_PACK_ITEM: String = "ARGUMENT_STORE_DETAIL_BOTTOM_PACK_ITEM"
    }
}
