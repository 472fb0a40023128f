/*
 * Shows one page of silhouettes as a four-column grid, chosen by the page index given to
 * newInstance. The activity-scoped CameraViewModel2 is fetched in onCreate, which runs before
 * onCreateView builds the adapter that needs it. The same view model is shared with the adapter
 * and the overscroll listener. A local "UPDATE_FAVOURITE" broadcast is registered in onCreate and
 * removed in onDestroy, and it reloads the page's items into the existing adapter.
 */
package me.talvalio.sovs2.view.camera.pager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import happy.mjstudio.billingcore.Pack
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import me.talvalio.sovs.base.utils.FavouriteUtil
import me.talvalio.sovs.base.widget.decoration.GridItemDecoration
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.databinding.SilhouettePageBinding
import me.talvalio.sovs2.view.camera.CameraViewModel2
import org.mjstudio.core.debugE

class SilhouettePagerFragment : Fragment() {

    companion object {

        /**
         * The index decides the page content: 1 means favourites, and any other value n reads
         * silhouetteArrays[n - 1]. Both values go into arguments so they survive fragment
         * re-creation.
         */
        fun newInstance(idx: Int, pack: Pack): SilhouettePagerFragment {
            val frag = SilhouettePagerFragment()
            val args = Bundle().apply {
                putParcelable("data", pack)
                putInt("ARGUMENT_PACK_IDX", idx)
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * Null until onCreateView inflates the layout, so getRecyclerView returns null before then.
     */
    var mBinding: SilhouettePageBinding? = null
    private lateinit var mViewModel2: CameraViewModel2
    private lateinit var silhouetteAdapter: SilhouetteAdapter

    private val TAG = SilhouettePagerFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every page hosted by the same activity shares one instance.
        mViewModel2 = ViewModelProviders.of(activity!!).get(CameraViewModel2::class.java)
        // Registered for the whole fragment lifetime, not just while the view exists; onDestroy
        // removes it.
        LocalBroadcastManager.getInstance(context!!)
            .registerReceiver(broadcastReceiver, IntentFilter("UPDATE_FAVOURITE"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initRecyclerView and setUpOverScrollMode, because both
        // reach the list through mBinding.
        mBinding = SilhouettePageBinding.inflate(inflater, container, false)
        initRecyclerView()
        setUpOverScrollMode()
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(context!!).unregisterReceiver(broadcastReceiver)
    }

    fun getRecyclerView() = mBinding?.recyclerViewSilhouette


    /**
     * Rebuilds the list the same way initRecyclerView does, then hands it to the existing adapter
     * instead of creating a new one.
     */
    private var broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Missing arguments give 0.
            val idx = arguments?.getInt("ARGUMENT_PACK_IDX") ?: 0
            if (idx == 1) {
                // Each favourite entry becomes an item built from its key and value, tagged with
                // Pack.MY.
                val items = FavouriteUtil.favouritesV2.map {
                    SilhouetteItemImpl2(it.key, it.value, Pack.MY)
                }
                silhouetteAdapter.updateItems(items)
            } else {
                // getOrNull turns an out-of-range index into an empty page. For example, idx 0
                // asks for index -1, gets null and falls back to listOf(), while idx 3 reads
                // silhouetteArrays[2].
                val items = SilhouetteItemImpl2.silhouetteArrays.getOrNull(idx - 1) ?: listOf()
                silhouetteAdapter.updateItems(items)
            }
        }
    }


    private fun initRecyclerView() {

        mBinding?.recyclerViewSilhouette?.layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mBinding?.recyclerViewSilhouette?.addItemDecoration(GridItemDecoration(context!!, 4, 6, 6))

        val idx = arguments?.getInt("ARGUMENT_PACK_IDX") ?: 0

        // Same choice as the receiver: page 1 lists favourites, and other pages use
        // silhouetteArrays with a one-based index, so silhouetteArrays[0] is never shown here.
        silhouetteAdapter = if (idx == 1) {
            val items = FavouriteUtil.favouritesV2.map {
                SilhouetteItemImpl2(it.key, it.value, Pack.MY)
            }
            SilhouetteAdapter(items, mViewModel2, viewLifecycleOwner)
        } else {
            SilhouetteAdapter(
                SilhouetteItemImpl2.silhouetteArrays.getOrNull(idx - 1) ?: listOf(),
                mViewModel2,
                viewLifecycleOwner
            )
        }


        mBinding?.recyclerViewSilhouette?.adapter = silhouetteAdapter

    }


    private fun setUpOverScrollMode() {

        // Adds bounce overscroll to the grid and reacts to its state changes.
        OverScrollDecoratorHelper.setUpOverScroll(mBinding?.recyclerViewSilhouette, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
            .setOverScrollStateListener { _, oldState, newState ->

                when (newState) {
                    IOverScrollState.STATE_BOUNCE_BACK -> {
                        // Only a bounce back that follows pulling past the top edge clears
                        // isSilhouetteOpen; a bounce after pulling past the bottom leaves it
                        // unchanged.
                        if (oldState == IOverScrollState.STATE_DRAG_START_SIDE) {
                            mViewModel2.isSilhouetteOpen.value = false
                        }
                    }
                    // Drag states are only logged.
                    IOverScrollState.STATE_DRAG_START_SIDE -> debugE(
                        TAG,
                        "START_SIDE"
                    )
                    IOverScrollState.STATE_DRAG_END_SIDE -> debugE(
                        TAG,
                        "END_SIDE"
                    )
                }
            }
    }

}
