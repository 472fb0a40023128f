/*
 * Hosts the store screen. It binds a layout to a StoreViewModel shared at activity scope, sets up
 * a toolbar, a swipe-to-refresh layout and a tabbed ViewPager, and then reacts to the view model's
 * events. Refreshes are requested on every resume and by swipe, and each load result stops the
 * refresh spinner. Clicking a pack navigates to a detail screen, while a purchase event is routed
 * to storeService according to the current store type. When the Play Store needs a sign-in, a
 * dialog offers to open the market app.
 */
package me.talvalio.sovs2.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingFlowParams
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.playstorebilling.PlayStoreService
import me.talvalio.sovs.base.utils.MarketUtil
import me.talvalio.sovs.base.utils.toast
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.databinding.FragmentStoreBinding
import org.mjstudio.core.common.observeOnce
import org.mjstudio.core.util.StoreUtil

class StoreFragment : Fragment() {

    /**
     * Assigned in onCreateView before any init helper runs, because every helper and observer
     * below reads it.
     */
    private lateinit var mBinding: FragmentStoreBinding
    private lateinit var mViewModel: StoreViewModel
    /**
     * Set when the user agrees to open the market, so a later onCreateView on this same fragment
     * instance skips the sign-in dialog.
     */
    private var alreadyGoStore: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to the activity, so fragments of the same activity get the same StoreViewModel
        // instance. Adding it as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        mViewModel = ViewModelProviders.of(activity!!).get(StoreViewModel::class.java)
        lifecycle.addObserver(mViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        mBinding = FragmentStoreBinding.inflate(inflater, container, false).apply {
            vm = mViewModel
            // Using viewLifecycleOwner ties the layout's LiveData bindings to the view, not the
            // fragment, so they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        initToolbar()
        initSwipeRefreshView()

        initRecyclerView()
        listenViewModel()

        // Only the Play Store path checks sign-in. For the other store types the dialog is never
        // built.
        if (StoreUtil.currentStore == StoreUtil.Store.PLAYSTORE && PlayStoreService.needLogin)
            if (!alreadyGoStore) {
                AlertDialog.Builder(context!!)
                    .setTitle("Store")
                    .setMessage(
                        "Please sign in for using store service. \n\n " +
                                "After sign in, restart application."
                    )
                    .setPositiveButton(R.string.yes) { _, _ ->
                        alreadyGoStore = true
                        // The flag is set before leaving the app, so the dialog is not offered
                        // again for this fragment instance.
                        MarketUtil.startMargetIntent(context!!, StoreUtil.Store.PLAYSTORE)
                    }
                    .setNegativeButton(R.string.no) { _, _ -> }
                    .create()
                    .show()
            }
        return mBinding.root
    }

    private fun initToolbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(mBinding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.shop_back_arrow)
        }
        // The arrow goes through the view model. Its clickCloseButton event then calls
        // onBackPressed in listenViewModel.
        mBinding.toolbar.setNavigationOnClickListener {
            mViewModel.onClickCloseButton()
        }
        mBinding.collapsingToolbar.context?.let {
            ResourcesCompat.getFont(it, R.font.nanumsquareextrabold)?.let { titleFont ->
                mBinding.collapsingToolbar.setExpandedTitleTypeface(titleFont)
            }
        }
    }

    /**
     * Clears the action bar so the activity no longer uses this fragment's toolbar once its view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    private fun listenViewModel() {
        mViewModel.clickCloseButton.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let {
                activity?.onBackPressed()
            }
        })

        mViewModel.clickPackItem.observe(viewLifecycleOwner, Observer {
            it?.getContentIfNotHandled()?.let { pack ->
                val bundle = Bundle().apply {
                    // The pack is fetched again by id and stored under "selectPack", the same key
                    // that StoreFragmentDirections writes.
                    putParcelable(
                        "selectPack",
                        Pack.getPackWithId(pack.id)
                    )
                }
                try {
                    // navigate throws IllegalArgumentException when the action is not valid from
                    // the current destination, for example on a second quick click after
                    // navigation has already left this screen.
                    findNavController().navigate(R.id.action_storeFragment_to_storeDetailFragment, bundle)
                } catch (e: IllegalArgumentException) {
                    // A rejected navigation is ignored
                }
            }
        })

        // Each event is a pair of store type and pack. The branch taken decides which buyPack form
        // is called and whether the activity is passed.
        mViewModel.purchaseEvent.observeOnce(viewLifecycleOwner) { pair ->
            val store = pair.first
            val pack = pair.second

            when (store) {
                StoreUtil.Store.PLAYSTORE -> {
                    // For the Play Store, buyPack must return BillingFlowParams. Any other result,
                    // including null, throws instead of launching the billing flow on the host
                    // activity.
                    val params = storeService.buyPack(pack) as? BillingFlowParams
                        ?: throw NullPointerException("oh my godgimchi")
                    storeService.launchFlowParam(params, activity!!)
                }
                StoreUtil.Store.ONESTORE -> {
                    storeService.buyPack(pack, activity!!)
                }
                StoreUtil.Store.GALAXY_KOREA -> {
                    storeService.buyPack(pack)
                }
                StoreUtil.Store.GALAXY_GLOBAL -> {
                    storeService.buyPack(pack)
                }
            }
        }

        mViewModel.isContentLoaded.observe(viewLifecycleOwner, Observer {
            // The spinner is stopped on every load result, success or failure. A false value
            // additionally shows a toast.
            mBinding.swipeRefreshLayout.isRefreshing = false
            if (!it) {
                context?.toast("Fail to get Pack list")
            }
        })
    }

    private fun initRecyclerView() {
        val tabLayout = mBinding.storeTabLayout.tabLayoutStore
        val viewPager = mBinding.viewPagerStore
        val tabList = context!!.resources.getStringArray(R.array.tab_store)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        viewPager.offscreenPageLimit = 3
        // One page per entry in R.array.tab_store. setupWithViewPager then builds the tabs from
        // this adapter.
        viewPager.adapter = StorePagerAdapter(childFragmentManager, tabList)
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is disabled while a page is being dragged or settling, so a horizontal
                // swipe between tabs is not taken as a pull to refresh.
                mBinding.swipeRefreshLayout.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads the pack list each time the screen resumes, such as on return from the market
        // app or the detail screen.
        mViewModel.onRefresh()
    }

    private fun initSwipeRefreshView() {
        mBinding.swipeRefreshLayout.let { layout ->
            layout.setColorSchemeColors(
                layout.resources.getColor(R.color.colorAccent),
                layout.resources.getColor(R.color.colorWhite),
                layout.resources.getColor(R.color.colorTextModeActive)
            )
            layout.setOnRefreshListener {
                // A pull calls the same onRefresh as onResume. The spinner is cleared by the
                // isContentLoaded observer, not here.
                mViewModel.onRefresh()
            }
        }
    }

    companion object {
        private val TAG = StoreFragment::class.java.simpleName
    }

}
