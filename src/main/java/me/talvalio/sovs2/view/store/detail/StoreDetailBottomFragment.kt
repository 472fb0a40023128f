/*
 * One page of the store detail bottom pager, showing the silhouettes of the Pack passed in its
 * arguments as a three-column grid. Both view models are scoped to the activity, so the
 * StoreDetailViewModel highlight is shared with other fragments of that activity. If the argument
 * is missing or is not a Pack, the view is returned without setting up the list.
 */
package me.talvalio.sovs2.view.store.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import happy.mjstudio.billingcore.Pack
import me.talvalio.sovs.base.widget.decoration.GridItemDecoration
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.databinding.SilhouetteDetailPageBinding
import me.talvalio.sovs2.view.store.StoreViewModel

class StoreDetailBottomFragment : Fragment() {
    private lateinit var mViewModel: StoreDetailViewModel
    private lateinit var mStoreViewModel: StoreViewModel
    private lateinit var mPack: Pack
    var mBinding: SilhouetteDetailPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewModel = ViewModelProviders.of(activity!!).get(StoreDetailViewModel::class.java)
        mStoreViewModel = ViewModelProviders.of(activity!!).get(StoreViewModel::class.java)

        mBinding = SilhouetteDetailPageBinding.inflate(inflater, container, false)
        // Needed so that LiveData used in the layout's bindings is observed with the view's
        // lifecycle.
        mBinding?.lifecycleOwner = viewLifecycleOwner

        // mPack is lateinit and is assigned only when the cast succeeds; initRecyclerView runs
        // only after that, so it never reads an unset mPack.
        mPack = arguments?.getParcelable<Parcelable>(StoreDetailBottomPagerAdapter.ARGUMENT_STORE_DETAIL_BOTTOM_PACK_ITEM) as? Pack
            ?: return mBinding!!.root

        initRecyclerView()

        return mBinding!!.root
    }

    private fun initRecyclerView() {
        mBinding?.recyclerViewSilhouette?.layoutManager = GridLayoutManager(context!!, 3, RecyclerView.VERTICAL, false)
        mBinding?.recyclerViewSilhouette?.addItemDecoration(GridItemDecoration(context!!, 3, 6, 6))
        mBinding?.recyclerViewSilhouette?.adapter = SilhouetteStoreDetailAdapter(mViewModel, viewLifecycleOwner).apply {
            // subList(1, list.size) needs at least one element; a pack of 4 silhouettes lists its
            // elements at indices 1 to 3.
            val list = SilhouetteItemImpl2.getSilhouetteArrayWithPackName(mPack)
            // the first silhouette of the pack is not listed
            items = list.subList(1, list.size)
        }
    }

}
