/*
 * Shows the detail screen for one store pack. The pack chosen by the caller comes in through
 * navigation arguments and is placed in a view model shared at activity scope. Two view pagers,
 * top and bottom, are kept on the same page, and the top one writes the page's pack back to that
 * view model. The fragment then observes view model events for back, close and purchase, and
 * passes a purchase to the store service in the form its store needs. The view model must be
 * obtained in onCreate before onCreateView binds it.
 */
package me.talvalio.sovs2.view.store.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingFlowParams
import happy.mjstudio.billingcore.Pack
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.application.navi
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.databinding.FragmentStoreDetailBinding
import me.talvalio.sovs2.view.CameraActivity
import org.mjstudio.core.common.observeOnce
import org.mjstudio.core.util.StoreUtil
import kotlin.math.roundToInt

/**
 * Store - Item Detail
 */
class StoreDetailFragment : Fragment() {
    /**
     * Set in onCreateView and used by all the pager and listener setup that follows, so nothing
     * may touch it before the view is created.
     */
    private lateinit var mBinding: FragmentStoreDetailBinding
    private lateinit var mViewModel: StoreDetailViewModel

    private val args: StoreDetailFragmentArgs by navArgs()

    companion object {
        private val TAG = StoreDetailFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // share this instance and its current pack.
        mViewModel = ViewModelProviders.of(activity!!).get(StoreDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentStoreDetailBinding.inflate(inflater, container, false)
        mBinding.vm = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Set here because each setCurrentItem below runs before its listener is added. The first
        // jump therefore never reaches onPageSelected, and the pack shown at start comes only from
        // this line.
        mViewModel.currentPackItem.value = args.selectPack

        initTopViewPager()
        initBottomViewPager()
        listenViewModel()

        return mBinding.root
    }

    // top view pager. synced with the view pager at bottom.
    private fun initTopViewPager() {
        mBinding.viewPagerDetailTop.adapter = StoreDetailTopPagerAdapter(childFragmentManager)
        mBinding.viewPagerDetailTop.setCurrentItem(args.selectPack.getItemPositionInStore(), false)
        mBinding.viewPagerDetailTop.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // This guard ends the mutual sync. Once the bottom pager is moved here, its own
                // listener finds the top pager already on that page and does nothing, so neither
                // pager calls back again.
                if (mBinding.viewPagerDetailBottom.currentItem != position) {
                    mBinding.viewPagerDetailBottom.setCurrentItem(position, true)
                }
                // Only the top pager updates the view model, with the pack of this page in store
                // order (getSortAllStorePacks, as both pager adapters). A swipe on the bottom pager
                // reaches here through the top pager's sync.
                mViewModel.currentPackItem.value = Pack.getSortAllStorePacks()[position]
                mViewModel.highlightItem.value = null
            }
        })

        // Keeps up to five pages on each side of the current one alive, so near neighbours are not
        // rebuilt while swiping.
        mBinding.viewPagerDetailTop.offscreenPageLimit = 5
        // A negative margin makes neighbouring pages overlap by 15% of the screen width. For
        // example, a width of 1080 px gives a margin of -162 px, so the side pages show at the
        // edges.
        mBinding.viewPagerDetailTop.pageMargin = -(SOVSApplication.SCREEN_WIDTH * 0.15F).roundToInt()
    }

    private fun initBottomViewPager() {
        mBinding.viewPagerDetailBottom.adapter = StoreDetailBottomPagerAdapter(childFragmentManager)
        mBinding.viewPagerDetailBottom.setCurrentItem(args.selectPack.getItemPositionInStore(), false)
        mBinding.viewPagerDetailBottom.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Same guard as the top pager. Moving the top pager here fires its listener, which
                // updates the view model.
                if (mBinding.viewPagerDetailTop.currentItem != position) mBinding.viewPagerDetailTop.setCurrentItem(position, true)
            }
        })
    }

    private fun listenViewModel() {
        mViewModel.clickBackButton.observe(viewLifecycleOwner, Observer {
            // The handler stops when the event yields no content, so the same click is not acted
            // on twice.
            it?.getContentIfNotHandled() ?: return@Observer
            findNavController().popBackStack()
        })
        mViewModel.clickCloseButton.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled() ?: return@Observer
            // Inside CameraActivity, close returns to cameraFragment and keeps it on the stack.
            // Anywhere else, the whole activity is closed.
            if (activity is CameraActivity) {
                findNavController().popBackStack(R.id.cameraFragment, false)
            } else {
                navi.popActivityWithoutTransition(activity)
            }
        })

        // The first element of the pair picks the store, and the second is the pack passed to
        // buyPack.
        mViewModel.purchaseEvent.observeOnce(viewLifecycleOwner) {
            when (it.first) {
                // Play Store buyPack returns parameters that must be launched separately. If the
                // result is not BillingFlowParams, the purchase is dropped without a message.
                StoreUtil.Store.PLAYSTORE -> {
                    (storeService.buyPack(it.second) as? BillingFlowParams)?.let { params ->
                        storeService.launchFlowParam(params, activity!!)
                    }
                }
                // This store's buyPack needs the activity. The Galaxy stores take only the pack.
                StoreUtil.Store.ONESTORE -> storeService.buyPack(it.second, activity!!)
                StoreUtil.Store.GALAXY_KOREA -> storeService.buyPack(it.second)
                StoreUtil.Store.GALAXY_GLOBAL -> storeService.buyPack(it.second)
                else -> Unit
            }
        }
    }
}
