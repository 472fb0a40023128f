/*
 * Wraps the Play Billing client in a singleton store service that connects to the store, loads
 * product details for the store packs, tracks owned packs and builds purchase flows. initService
 * must run first because it creates billingClient, which nearly every other member uses. Results
 * go out asynchronously through listener extension calls on mListeners rather than through return
 * values. skuDetailsList, filled by initPackList, feeds isPacksLoaded, purchase, storeItems and
 * the title and price lookups. purchasedPacks is filled by handleResult from both the purchase
 * query and the purchase callback.
 */
package happy.mjstudio.playstorebilling

import android.app.Activity
import android.app.Application

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import happy.mjstudio.billingcore.Pack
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

object PlayStoreService : StoreService {
    private val TAG = javaClass.simpleName
    override var mListeners: List<StoreServiceListener> = emptyList()

    /**
     * Lateinit: touching any member that uses it before initService throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Replaced as a whole on each successful detail query; while it is empty, purchase returns
     * null and isPacksLoaded is false.
     */
    var skuDetailsList: Set<SkuDetails> = emptySet()
    /**
     * Only ever added to here and never cleared, so repeated purchase queries merge into the same
     * set.
     */
    override var purchasedPacks: MutableSet<Pack> = mutableSetOf()

    /**
     * Set to true only when setup reports BILLING_UNAVAILABLE, and never reset in this object.
     */
    var needLogin = false

    override fun initService(context: Application) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(object : PurchasesUpdatedListener {
                override fun onPurchasesUpdated(
                    responseCode: Int,
                    purchases: MutableList<Purchase>?
                ) {
                    // An OK code with a null list still counts as a failed purchase.
                    if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
                        // This call already fires onCompleteGetPurchasedPackList, so on success
                        // listeners hear that first and then onCompletePurchasePack.
                        handleResult(purchases)
                        mListeners.onCompletePurchasePack()
                    } else {
                        mListeners.onFailPurchasePack()
                    }
                }
            }).build()

        // The connection is asynchronous; readiness is reported only through
        // onBillingSetupFinished, not by this call returning.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: Int) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    debugE(TAG, "BILLING | startConnection | RESULT OK")
                    mListeners.onSuccessInitClient()
                } else {
                    debugE(TAG, "BILLING | startConnection | RESULT: $billingResponseCode")
                    if (billingResponseCode == BillingClient.BillingResponse.BILLING_UNAVAILABLE)
                        needLogin = true
                    mListeners.onFailInitClient()
                }
            }

            override fun onBillingServiceDisconnected() {
                debugE(TAG, "BILLING | onBillingServiceDisconnected | DISCONNECTED")
                mListeners.onDisconnectClient()
            }
        })
    }

    override fun deinitService() {
        billingClient.endConnection()
    }

    override fun checkBillingSupport() {
        //Play store always support in app billing.
        mListeners.onResultSupportBilling(true)
    }

    override fun initPackList() {
        debugE(TAG, "isReady : ${billingClient.isReady}")
        // Every store pack id is queried as an in-app product in a single request.
        val skuIdList = Pack.getAllStorePacks().map { it.id }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuIdList)
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient.querySkuDetailsAsync(
            params
        ) { responseCode, skuDetailsResult ->
            if (responseCode == BillingClient.BillingResponse.OK) {
                debugE(TAG, "querySkuDetailsAsync, responseCode: $responseCode")

                // The set drops duplicate detail entries; a successful but empty result leaves
                // isPacksLoaded false.
                skuDetailsList = skuDetailsResult.toSet()

                mListeners.onCompleteGetPackList()
            } else {
                debugE(TAG, "Can't querySkuDetailsAsync, responseCode: $responseCode")
                mListeners.onFailGetPackList()
            }
        }
    }

    override fun initPurchasedPacks() {
        // This query returns its result directly instead of through a callback, so listeners are
        // notified before this method returns.
        val purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        handleResult(purchaseResult)
    }

    fun handleResult(result: Purchase.PurchasesResult?) {
        // A null result makes both values null, which falls into the failure branch.
        val responseCode = result?.responseCode
        val purchases = result?.purchasesList

        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            handleResult(purchases)
        } else {
            mListeners.onFailGetPurchasedPackList()
        }
    }

    fun handleResult(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            debugE(TAG, "${purchase.sku} 구매 확인 완료 ")

            // Purchases whose sku matches no Pack are logged but not recorded.
            val pack = Pack.getPackWithId(purchase.sku)
            if (pack != null)
                purchasedPacks.add(pack)
        }

        mListeners.onCompleteGetPurchasedPackList()
    }

    override val isPacksLoaded: Boolean
        get() = skuDetailsList.isNotEmpty()

    override fun buyPack(pack: Pack, vararg args: Any?): BillingFlowParams? {
        if (!billingClient.isReady)
            return null

        // Extra args are ignored; purchase repeats the readiness check and adds the owned and
        // loaded checks.
        return purchase(pack.id)
    }

    fun purchase(item: StoreItem) = purchase(item.id)

    fun purchase(skuId: String): BillingFlowParams? {
        // Packs already owned yield null, so no flow is built for them.
        if (purchasedPacks.contains(Pack.getPackWithId(skuId))) return null
        if (!billingClient.isReady) return null
        if (skuDetailsList.isEmpty()) return null

        // A sku missing from the loaded details yields null even when the list is non-empty.
        val skuDetails = skuDetailsList.firstOrNull { it.sku == skuId }
        if (skuDetails != null)
            return BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails).build()
        else
            return null
    }

    override fun launchFlowParam(flowParams: Any, activity: Activity): Int {
        // Anything other than BillingFlowParams makes this cast throw ClassCastException; the
        // returned Int is the client's response code.
        val params = flowParams as BillingFlowParams
        return billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Recomputed on every read; details whose sku maps to no Pack are dropped rather than throwing
     * in convertPackToStoreItem.
     */
    override val storeItems: List<StoreItem>
        get() = skuDetailsList.map { skuDetails ->
            val pack = Pack.getPackWithId(skuDetails.sku)
            if (pack != null)
                convertPackToStoreItem(pack)
            else
                null
        }.filterNotNull()

    override fun convertPackToStoreItem(pack: Pack): StoreItem {
        val skuDetails = skuDetailsList.firstOrNull { it.sku == pack.id }
        // With no loaded detail for the pack id, ProductNotFoundException is thrown, so callers
        // should wait for initPackList to succeed.
        if (skuDetails != null) {
            val title = getTitleWithId(pack.id)
            val description = skuDetails.description
            // Tags come from the store description text, not from local pack data.
            val tags = Pack.getTagListFromString(description)
            val icon = Pack.getIconIdWithId(pack.id)
            // Free packs report true here even when they are absent from purchasedPacks.
            val purchased = checkPurchased(pack)
            val previewIds = Pack.getPreviewIdsWithId(pack.id)
            val id = pack.id
            val price = skuDetails.price

            return PlayStoreItem(
                title,
                tags,
                icon,
                purchased,
                previewIds,
                id,
                price
            )
        } else
            throw ProductNotFoundException("product is not found in product pool!")
    }

    override fun checkPurchased(pack: Pack): Boolean {
        if (Pack.getAllFreePacks().contains(pack)) {
            return true
        }

        return purchasedPacks.contains(pack)
    }

    override fun getTitleWithId(id: String): String {
        val skuDetails = skuDetailsList.firstOrNull { it.sku == id }
        // Keeps the text before the first '(', so "Spring Pack (My App)" becomes "Spring Pack "
        // with its trailing space; a title without '(' is kept whole, and a missing detail gives
        // the fallback message.
        val title = skuDetails?.title?.substringBefore('(') ?: "Fail retrieve store informations."

        // Any title containing "CHERRYBLOSSOM" anywhere is replaced by "BLOSSOM".
        if (title.contains("CHERRYBLOSSOM")) return "BLOSSOM"
        return title
    }
}
