/*
 * Shows one page of the store: a RecyclerView whose adapter comes from a StoreViewModel shared
 * across the activity, picked by the index in the fragment's arguments. Pages should be built
 * through newInstance so that index is present; a missing index reads as 0. onCreate must obtain
 * the view model before onCreateView binds it, wires observers tied to the view lifecycle and may
 * prompt for a Play Store sign-in. Pack clicks open the detail screen with the chosen pack, and a
 * purchase event starts the buying call that matches the current store.
 */
package me.talvalio.sovs2.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.BillingFlowParams

import happy.mjstudio.billingcore.Pack
import happy.mjstudio.playstorebilling.PlayStoreService

import me.talvalio.sovs.base.utils.MarketUtil
import me.talvalio.sovs.base.widget.decoration.LinearItemDecoration
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.databinding.FragmentStorePageBinding

import org.mjstudio.core.common.observeOnce
import org.mjstudio.core.util.StoreUtil

class StorePagerFragment : Fragment() {

	companion object {
		private val TAG = StorePagerFragment::class.java.simpleName

		/**
		 * Keeps the position in the arguments bundle, which the framework restores when it
		 * recreates the fragment, so listenViewModel can still read it.
		 */
		fun newInstance(idx: Int): StorePagerFragment {
			val instance = StorePagerFragment()
			val bundle = Bundle()
			bundle.putInt(StorePagerAdapter.ARGUMENT_IDX, idx)
			instance.arguments = bundle
			return instance
		}
	}

	private lateinit var mBinding: FragmentStorePageBinding
	private lateinit var mViewModel: StoreViewModel
	/**
	 * Set once the user accepts the sign-in prompt, so a rebuilt view of this same instance does
	 * not ask again. It is not saved, so a new instance starts as false.
	 */
	private var alreadyGoStore = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Scoped to the activity, so every page shares one StoreViewModel, and it must exist
		// before onCreateView binds and observes it.
		mViewModel =
			ViewModelProviders.of(activity!!).get(StoreViewModel::class.java)
		// Registers the view model to receive this fragment's lifecycle events.
		lifecycle.addObserver(mViewModel)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		mBinding = FragmentStorePageBinding.inflate(inflater, container, false)
		mBinding.vm = mViewModel
		// Lets the layout's bindings follow LiveData only while this view exists, not the longer
		// fragment lifecycle.
		mBinding.lifecycleOwner = viewLifecycleOwner

		initRecyclerView()

		listenViewModel()

		// The prompt appears only on the Play Store build, only while the billing service reports
		// that sign-in is needed, and only until the user has accepted once.
		if (StoreUtil.currentStore == StoreUtil.Store.PLAYSTORE && PlayStoreService.needLogin && !alreadyGoStore) {
			AlertDialog.Builder(context!!)
				.setTitle("Store")
				.setMessage(
					"Please sign in for using store service. \n\n After sign in, restart application."
				)
				.setPositiveButton(R.string.yes) { _, _ ->
					alreadyGoStore = true
					MarketUtil.startMargetIntent(context!!, StoreUtil.Store.PLAYSTORE)
				}
				.setNegativeButton(R.string.no) { _, _ -> }
				.create()
				.show()
		}

		return mBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		(activity as? AppCompatActivity)?.setSupportActionBar(null)
		// The adapters live in the view model and outlive this view. Detaching here unregisters
		// the destroyed RecyclerView from the adapter, and the next view gets it again from the
		// observer.
		mBinding.recyclerViewStore.adapter = null
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return super.onOptionsItemSelected(item)
	}

	private fun listenViewModel() {
		mViewModel.clickCloseButton.observe(viewLifecycleOwner, Observer {
			// getContentIfNotHandled hands out the payload once, so an event redelivered to a new
			// view observer does not close the screen twice.
			it?.getContentIfNotHandled()?.let {
				activity?.onBackPressed()
			}
		})
		mViewModel.clickPackItem.observe(viewLifecycleOwner, Observer {
			it?.getContentIfNotHandled()?.run {
				val bundle = Bundle()
				bundle.putParcelable(
					"selectPack",
					Pack.getPackWithId(id)
				)
				try {
					findNavController().navigate(
						R.id.action_storeFragment_to_storeDetailFragment,
						bundle
					)
				} catch (ignored: IllegalArgumentException) {
				}
			}
		})

		// Positions 0 to 8 each bind one category list, and any other value uses storeAdapter; for
		// example, position 2 shows storeFamilyAdapter. Each newly emitted adapter replaces the
		// old one and replays the layout animation.
		when (arguments?.getInt(StorePagerAdapter.ARGUMENT_IDX) ?: 0) {
			0 -> mViewModel.storeCoupleAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			1 -> mViewModel.storeFriendAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			2 -> mViewModel.storeFamilyAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			3 -> mViewModel.storeEuropeAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			4 -> mViewModel.storeKoreaAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			5 -> mViewModel.storeUSAAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			6 -> mViewModel.storeAsiaAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			7 -> mViewModel.storeSeasonAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			8 -> mViewModel.storeActivityAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
			else -> mViewModel.storeAdapter.observe(viewLifecycleOwner, Observer {
				mBinding.recyclerViewStore.adapter = it
				mBinding.recyclerViewStore.startLayoutAnimation()
			})
		}

		// The event is destructured into the target store and the pack, and the when branch picks
		// that store's billing call.
		mViewModel.purchaseEvent.observeOnce(viewLifecycleOwner) { (store, pack) ->
			when (store) {
				StoreUtil.Store.PLAYSTORE -> {
					(storeService.buyPack(pack) as? BillingFlowParams)?.let {
						storeService.launchFlowParam(it, activity!!)
					} ?: throw NullPointerException("oh my godgimchi")
				}
				StoreUtil.Store.ONESTORE -> {
					// This store's buyPack takes the activity itself.
					storeService.buyPack(pack, activity!!)
				}
				StoreUtil.Store.GALAXY_KOREA -> {
					// Both Galaxy stores call buyPack with the pack alone.
					storeService.buyPack(pack)
				}
				StoreUtil.Store.GALAXY_GLOBAL -> {
					storeService.buyPack(pack)
				}
			}
		}
	}

	private fun initRecyclerView() {
		mBinding.recyclerViewStore.apply {
			// Keeps the list's scrolling from being passed on to an enclosing scrolling parent.
			isNestedScrollingEnabled = false
			layoutManager = LinearLayoutManager(this@StorePagerFragment.context)
			// Item spacing comes from the store_item_divide_margin dimension, truncated to whole
			// pixels. A fresh view gets exactly one decoration, because this runs once per
			// onCreateView.
			addItemDecoration(
				LinearItemDecoration(
					this@StorePagerFragment.context!!,
					this@StorePagerFragment.resources.getDimension(R.dimen.store_item_divide_margin).toInt(), 0, true, true
				)
			)
		}
	}
}
