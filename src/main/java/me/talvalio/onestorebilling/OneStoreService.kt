/*
 * Implements the StoreService contract on top of the ONE store PurchaseClient, turning each
 * asynchronous client callback into an event sent to every registered StoreServiceListener.
 * initService creates and connects the client, and every other method that uses mPurchaseClient
 * depends on it having run first. initPackList fills productDetails, which buyPack,
 * convertPackToStoreItem, storeItems, getTitleWithId and isPacksLoaded all read.
 * initPurchasedPacks and each successful purchase add to purchasedPacks, which checkPurchased
 * reads. The results of the store calls reach callers only through listener events.
 */
package me.talvalio.onestorebilling

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log

import com.onestore.iap.api.IapEnum
import com.onestore.iap.api.IapResult
import com.onestore.iap.api.ProductDetail
import com.onestore.iap.api.PurchaseClient
import com.onestore.iap.api.PurchaseData

import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.common.NativeConstant
import happy.mjstudio.billingcore.data.StoreItem
import happy.mjstudio.billingcore.exception.ProductNotFoundException
import happy.mjstudio.billingcore.service.StoreService
import happy.mjstudio.billingcore.service.StoreServiceListener
import happy.mjstudio.billingcore.service.onCompleteGetPackList
import happy.mjstudio.billingcore.service.onCompleteGetPurchasedPackList
import happy.mjstudio.billingcore.service.onCompletePurchasePack
import happy.mjstudio.billingcore.service.onDisconnectClient
import happy.mjstudio.billingcore.service.onFailGetPackList
import happy.mjstudio.billingcore.service.onFailGetPurchasedPackList
import happy.mjstudio.billingcore.service.onFailInitClient
import happy.mjstudio.billingcore.service.onFailPurchasePack
import happy.mjstudio.billingcore.service.onResultSupportBilling
import happy.mjstudio.billingcore.service.onSuccessInitClient

import org.mjstudio.core.debugE

object OneStoreService : StoreService {
    private val TAG: String = OneStoreService::class.java.simpleName
    const val PURCHASE_REQUEST_CODE = 101
    const val PURCHASE_PAYLOAD = "SOVS_ONESTORE_PURCHASE"
    private const val API_VERSION = 5

    /**
     * This is set only by initService, so calling any other method that uses it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPurchaseClient: PurchaseClient
    private val PRODUCT_TYPE_STRING = IapEnum.ProductType.IN_APP.type
    /**
     * This starts empty and is replaced as a whole on each successful product query. Until then,
     * lookups by product id find nothing.
     */
    private var productDetails = setOf<ProductDetail>()
    /**
     * Packs are only ever added here, never removed, so running the purchase query again cannot
     * drop a pack that is already recorded.
     */
    override var purchasedPacks: MutableSet<Pack> = mutableSetOf<Pack>()
    override var mListeners: List<StoreServiceListener> = listOf<StoreServiceListener>()

    /**
     * The connection result arrives later: the listeners get success, disconnect or an init
     * failure. If the client asks for an update, that is reported as an init failure.
     */
    override fun initService(context: Application) {
        mPurchaseClient = PurchaseClient(context, NativeConstant.getOneStoreLicense())
        mPurchaseClient.connect(object : PurchaseClient.ServiceConnectionListener {
            override fun onConnected() = mListeners.onSuccessInitClient()
            override fun onDisconnected() = mListeners.onDisconnectClient()
            override fun onErrorNeedUpdateException() = mListeners.onFailInitClient()
        })
    }

    override fun deinitService() {
        mPurchaseClient.terminate()
    }

    /**
     * Reports true only from onSuccess. Every error path, including remote, security and update
     * errors, reports false.
     */
    override fun checkBillingSupport() {
        mPurchaseClient.isBillingSupportedAsync(API_VERSION, object : PurchaseClient.BillingSupportedListener {
            override fun onSuccess() {
                Log.e(TAG, "isBillingSupportedAsync onSuccess")
                mListeners.onResultSupportBilling(true)
            }

            override fun onError(result: IapResult) {
                Log.e(TAG,"isBillingSupportedAsync onError, $result")
                mListeners.onResultSupportBilling(false)
            }

            override fun onErrorRemoteException() {
                Log.e(TAG,"isBillingSupportedAsync onError, 원스토어 서비스와 연결을 할 수 없습니다")
                mListeners.onResultSupportBilling(false)
            }

            override fun onErrorSecurityException() {
                Log.e(TAG,"isBillingSupportedAsync onError, 비정상 앱에서 결제가 요청되었습니다")
                mListeners.onResultSupportBilling(false)
            }

            override fun onErrorNeedUpdateException() {
                Log.e(TAG,"isBillingSupportedAsync onError, 원스토어 서비스앱의 업데이트가 필요합니다")
                mListeners.onResultSupportBilling(false)
            }
        })
    }

    override fun initPackList() {
        // Queries the store for the ids of all store packs as in-app products. The list is copied
        // into an ArrayList to hand to the client.
        mPurchaseClient.queryProductsAsync(API_VERSION, ArrayList(Pack.getAllStorePacks().map { it.id }), PRODUCT_TYPE_STRING, object : PurchaseClient.QueryProductsListener {
            override fun onSuccess(p0: MutableList<ProductDetail>) {
                // Duplicate details returned by the store collapse in the set.
                productDetails = p0.toSet()
                mListeners.onCompleteGetPackList()
            }

            override fun onError(p0: IapResult?) {
                mListeners.onFailGetPackList()
            }

            override fun onErrorRemoteException() {
                mListeners.onFailGetPackList()
            }

            override fun onErrorSecurityException() {
                mListeners.onFailGetPackList()
            }

            override fun onErrorNeedUpdateException() {
                mListeners.onFailGetPackList()
            }
        })
    }

    override fun initPurchasedPacks() {
        mPurchaseClient.queryPurchasesAsync(API_VERSION, PRODUCT_TYPE_STRING, object : PurchaseClient.QueryPurchaseListener {
            override fun onSuccess(purchaseDataList: MutableList<PurchaseData>, productType: String) {
                purchaseDataList.forEach {
                    debugE(TAG,"구매 확인 Onestore : ${it.productId}")
                    // Store purchases whose product id maps to no Pack are logged and skipped.
                    Pack.getPackWithId(it.productId)?.run { purchasedPacks.add(this) }
                }
                mListeners.onCompleteGetPurchasedPackList()
            }

            override fun onError(p0: IapResult?) {
                mListeners.onFailGetPurchasedPackList()
            }

            override fun onErrorRemoteException() {
                mListeners.onFailGetPurchasedPackList()
            }

            override fun onErrorSecurityException() {
                mListeners.onFailGetPurchasedPackList()
            }

            override fun onErrorNeedUpdateException() {
                mListeners.onFailGetPurchasedPackList()
            }
        })
    }

    /**
     * The purchase outcome arrives through the flow listener, so the method always returns null.
     * args[0] must be the Activity that hosts the purchase screen.
     */
    override fun buyPack(pack: Pack, vararg args: Any?): Any? {
        val activity = args.getOrNull(0) as? Activity ?: throw IllegalArgumentException("first parameter of buyPack in OneStore must be a Activity!")
        // This throws if initPackList has not yet loaded a detail for this pack's id.
        val detail = productDetails.firstOrNull { it.productId == pack.id } ?: throw ProductNotFoundException("product is not found in product pool!")
        // The request code and payload are the constants above. The product id, title and type
        // come from the loaded detail rather than from the Pack.
        mPurchaseClient.launchPurchaseFlowAsync(API_VERSION, activity, PURCHASE_REQUEST_CODE, detail.productId, detail.title, detail.type, PURCHASE_PAYLOAD, null, false, object : PurchaseClient.PurchaseFlowListener{
            override fun onSuccess(p0: PurchaseData?) {
                // A null PurchaseData fires no event at all, neither a success nor a failure.
                p0?.run {
                    Pack.getPackWithId(productId)?.run { purchasedPacks.add(this) }
                    // The purchased-list event fires before the purchase-complete event, so
                    // listeners can refresh state before they react to the purchase.
                    mListeners.onCompleteGetPurchasedPackList()
                    mListeners.onCompletePurchasePack()
                }
            }

            override fun onError(p0: IapResult?) {
                mListeners.onFailPurchasePack()
            }

            override fun onErrorRemoteException() {
                mListeners.onFailPurchasePack()
            }

            override fun onErrorSecurityException() {
                mListeners.onFailPurchasePack()
            }

            override fun onErrorNeedUpdateException() {
                mListeners.onFailPurchasePack()
            }
        })
        return null
    }

    /**
     * The caller passes in the Intent it receives; this only forwards it to the purchase client.
     */
    override fun handlePurchaseData(data: Intent) = mPurchaseClient.handlePurchaseData(data)

    /**
     * Free packs count as purchased even when the store has no record of them.
     */
    override fun checkPurchased(pack: Pack): Boolean {
        if(Pack.getAllFreePacks().contains(pack)) return true
        return purchasedPacks.contains(pack)
    }

    /**
     * This stays false until a product query succeeds with at least one product.
     */
    override val isPacksLoaded: Boolean
        get() = productDetails.isNotEmpty()

    /**
     * Each loaded detail is turned into an item. Details whose id has no Pack are dropped: with
     * details for ids A and B, and a Pack only for A, the list holds one item.
     */
    override val storeItems: List<StoreItem>
        get() = productDetails.map { detail -> Pack.getPackWithId(detail.productId)?.let { convertPackToStoreItem(it) } }.filterNotNull()

    /**
     * The price is shown as the store's price string followed by ₩. For example, a price of 1000
     * gives "1000₩". The purchased flag comes from checkPurchased, so free packs appear as owned.
     */
    override fun convertPackToStoreItem(pack: Pack): StoreItem {
        val detail = productDetails.firstOrNull { it.productId == pack.id } ?: throw ProductNotFoundException("product is not found in product pool!")
        return OneStoreItem(
                getTitleWithId(detail.productId),
                emptyList(),
                Pack.getIconIdWithId(detail.productId),
                checkPurchased(pack),
                Pack.getPreviewIdsWithId(detail.productId),
                detail.productId,
                "${detail.price}₩"
        )
    }

    /**
     * Each comparison is logged. If no loaded detail matches the id, this returns a fixed failure
     * message instead of a title.
     */
    override fun getTitleWithId(id: String): String {
        return productDetails.firstOrNull {
            debugE(TAG,"id : $id productId : ${it.productId}")
            it.productId == id }?.run {
            val title = this.title
            // Any store title containing "CHERRYBLOSSOM" is shown as "BLOSSOM"
            return if(title.contains("CHERRYBLOSSOM")) "BLOSSOM" else title
        } ?: "Fail retrieve store informations."
    }
}
