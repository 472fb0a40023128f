/*
 * Backs the store screen by turning the packs held by the shared storeService into one full-list
 * adapter and nine category adapters, each exposed as LiveData. The listener is registered at
 * construction and removed in onCleared. When the watched lifecycle reaches ON_START, the adapters
 * are built at once if packs are already loaded; otherwise a load is requested, and the listener's
 * completion callbacks rebuild them. Clicks become one-shot Once events that the view consumes.
 * The purchase button becomes either a purchaseEvent or a pack-item click, depending on ownership.
 */
package me.talvalio.sovs2.view.store

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.data.StoreItem
import happy.mjstudio.billingcore.service.StoreServiceListener

import io.reactivex.disposables.CompositeDisposable

import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService

import org.mjstudio.core.common.Once
import org.mjstudio.core.common.post
import org.mjstudio.core.util.StoreUtil

class StoreViewModel(private val mApplication: Application) : AndroidViewModel(
    mApplication
), LifecycleObserver {

    companion object {
        private val TAG = StoreViewModel::class.java.simpleName
    }

    private var disposables = CompositeDisposable()

    /**
     * 스토어 페이지용 props
     */
    val storeAdapter = MutableLiveData<StoreAdapter>()
    /**
     * Each category adapter holds only the packs listed for it in setStoreAdapter; it stays null
     * until the first build.
     */
    val storeCoupleAdapter = MutableLiveData<StoreAdapter>()
    val storeFriendAdapter = MutableLiveData<StoreAdapter>()
    val storeFamilyAdapter = MutableLiveData<StoreAdapter>()
    val storeEuropeAdapter = MutableLiveData<StoreAdapter>()
    val storeKoreaAdapter = MutableLiveData<StoreAdapter>()
    val storeUSAAdapter = MutableLiveData<StoreAdapter>()
    val storeAsiaAdapter = MutableLiveData<StoreAdapter>()
    val storeSeasonAdapter = MutableLiveData<StoreAdapter>()
    val storeActivityAdapter = MutableLiveData<StoreAdapter>()


    /** LiveData Property */
    val clickCloseButton = MutableLiveData<Once<Boolean>>()
    val clickPackItem = MutableLiveData<Once<StoreItem>>()
    /**
     * Starts false, becomes true after every rebuild, and drops back to false when the pack list
     * fails to load.
     */
    val isContentLoaded = MutableLiveData<Boolean>(false)
    val purchaseEvent = MutableLiveData<Once<Pair<StoreUtil.Store, Pack>>>()

    /**
     * Both completion callbacks rebuild every adapter, so a change in purchased packs is shown
     * without a separate refresh.
     */
    private val storeServiceListener = object : StoreServiceListener {
        override fun onCompleteGetPackList() {
            setStoreAdapter()
        }

        // On failure the existing adapters are left as they are; only the loaded flag is cleared.
        override fun onFailGetPackList() {
            isContentLoaded.post(false)
        }

        override fun onCompleteGetPurchasedPackList() {
            setStoreAdapter()
        }
    }

    init {
        // Purchased packs are fetched here only on Galaxy builds, and only when none are cached
        // yet.
        if (StoreUtil.isGalaxyBuild()) {
            if (storeService.purchasedPacks.isNullOrEmpty()) {
                storeService.initPurchasedPacks()
            }
        }

        // Paired with removeListener in onCleared, so the callbacks stop reaching this ViewModel
        // once it is cleared.
        storeService.addListener(storeServiceListener)
    }

    fun onClickCloseButton() {
        clickCloseButton.value = Once(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun initStoreAdapter() {
        // An empty adapter is created once so the view has something to bind before the packs
        // arrive.
        if (storeAdapter.value == null) {
            storeAdapter.value = StoreAdapter(this)
        }

        // When packs are not loaded yet, nothing is built here; setStoreAdapter runs later from
        // onCompleteGetPackList.
        when (storeService.isPacksLoaded) {
            true -> {
                setStoreAdapter()
            }
            false -> {
                storeService.initPackList()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        storeService.removeListener(storeServiceListener)
    }

    /**
     * Uses the LiveData value setter, which must run on the main thread, so the listener callbacks
     * that call this must arrive there too.
     */
    private fun setStoreAdapter() {
        val storeItems = storeService.storeItems

        // Every call makes fresh adapter instances, so observers receive a new adapter rather than
        // an updated one.
        storeAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems)
        }

        storeCoupleAdapter.value = StoreAdapter(this).apply {
            addPackList(
                storeItems,
                arrayOf(
                    Pack.BASIC,
                    Pack.HEART,
                    Pack.KISS,
                    Pack.TWIN,
                    Pack.WALLPAPER
                )
            )
        }

        storeFriendAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.FRIENDSHIP, Pack.DOUBLE, Pack.THREE, Pack.FOURFOUR))
        }

        storeFamilyAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.FAMILY, Pack.PUPPY, Pack.KITTY))
        }

        storeEuropeAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.PARIS, Pack.LONDON, Pack.ROME, Pack.BARCELONA))
        }

        storeKoreaAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.SEOUL, Pack.BUSAN, Pack.JEJU))
        }

        storeUSAAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.NEWYORK, Pack.LA))
        }

        storeAsiaAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.SHANGHAI, Pack.HONGKONG, Pack.OSAKA))
        }

        storeSeasonAdapter.value = StoreAdapter(this).apply {
            addPackList(
                storeItems,
                arrayOf(
                    Pack.CHERRYBLOSSOM,
                    Pack.AUTUMN,
                    Pack.CHRISTMAS,
                    Pack.GRADUATION
                )
            )
        }

        storeActivityAdapter.value = StoreAdapter(this).apply {
            addPackList(storeItems, arrayOf(Pack.SOCCER, Pack.ENERGY))
        }

        isContentLoaded.value = true
    }

    fun onRefresh() {
        // disposables 초기화하고 처음부터 다시 세팅해야함.
        disposables.clear()
        // Reruns the start path, so a refresh either reloads the pack list or rebuilds from what
        // is already loaded.
        initStoreAdapter()
    }

    /**
     * 스토어 로직
     */

    /* 클릭한 상품 구매 */
    /* Click purchase button */
    fun onClickPurchaseButton(item: StoreItem) {
        val pack = Pack.getPackWithStoreItem(item)
        // A store item that maps to no Pack is ignored without any event.
        if (pack != null) {
            // An owned pack opens as if its item were clicked instead of starting a purchase.
            when (storeService.checkPurchased(pack)) {
                true -> {
                    onClickPackItem(item)
                }
                false -> {
                    // The observer receives both the current store and the pack, so it can start
                    // that store's purchase flow.
                    purchaseEvent.value = Once(StoreUtil.currentStore to pack)
                }
            }
        }
    }

    /* 클릭한 상품 보기 */
    /* If user purchased item then click pack item */
    fun onClickPackItem(item: StoreItem) {
        clickPackItem.value = Once(item)
    }

    fun getPurchaseCompleteTextConditionLengthUnder4(): String {
        val result = mApplication.getString(R.string.purchase_complete)
        // The text is kept only when it has at most 4 characters; for example, a 6-character
        // string gives "open", while a 4-character one is returned unchanged.
        return if (result.length > 4) "open" else result
    }

    fun isNewItem(storeItem: StoreItem): Boolean {
        val pack = Pack.getPackWithStoreItem(storeItem)

        // Items with no matching Pack are never treated as new.
        return if (pack != null) {
            Pack.isNewItem(pack)
        } else {
            false
        }
    }
}
