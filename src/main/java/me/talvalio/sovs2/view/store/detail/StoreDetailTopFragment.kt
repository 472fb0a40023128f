/*
 * Shows one store pack as a page of the detail pager. The pack comes in through the fragment
 * arguments, the store service turns it into a store item, and that item is bound to the layout
 * together with the view model that the activity shares.
 */
package me.talvalio.sovs2.view.store.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import happy.mjstudio.billingcore.Pack

import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.databinding.ItemStoreDetail1Binding
import me.talvalio.sovs2.view.store.StoreViewModel

class StoreDetailTopFragment : Fragment() {
    private lateinit var mViewModel: StoreDetailViewModel
    private lateinit var mStoreViewModel: StoreViewModel
    private lateinit var mBinding: ItemStoreDetail1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are scoped to the activity, so all pages and the activity share the
        // same instances; activity!! throws if the fragment is not attached.
        mViewModel =
            ViewModelProviders.of(activity!!)
                .get(StoreDetailViewModel::class.java)
        mStoreViewModel =
            ViewModelProviders.of(activity!!)
                .get(StoreViewModel::class.java)
        mBinding = ItemStoreDetail1Binding.inflate(inflater, container, false)

        mBinding.vm = mViewModel
        // Gives the layout's binding expressions access to the Pack companion object.
        mBinding.packCompanion = Pack.Companion

        val pack = arguments?.getParcelable<Pack>(StoreDetailTopPagerAdapter.ARGUMENT_STORE_DETAIL_TOP_PACK_ITEM)
        // pack!! throws if the argument is missing; the pager adapter always sets it.
        mBinding.item = storeService.convertPackToStoreItem(pack!!)

        return mBinding.root
    }
}
