/*
 * Defines a billing store backend that sets up its client and pack lists, answers purchase checks
 * for Pack values, starts purchases and tells registered StoreServiceListener objects about
 * results. Listener changes swap mListeners for a new list rather than changing the old one in
 * place.
 */
package happy.mjstudio.billingcore.service

import android.app.Activity
import android.app.Application
import android.content.Intent
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.data.StoreItem

interface StoreService {
    val storeItems: List<StoreItem>
    var mListeners: List<StoreServiceListener>
    var purchasedPacks: MutableSet<Pack>
    val isPacksLoaded: Boolean

    fun initService(context: Application)

    fun initPackList()

    fun initPurchasedPacks()

    fun checkBillingSupport()

    fun checkPurchased(pack: Pack): Boolean

    fun getTitleWithId(id: String): String

    /**
     * By default no flow is launched and -1 is returned.
     */
    fun launchFlowParam(flowParams: Any, activity: Activity): Int {
        return -1
    }

    fun buyPack(pack: Pack, vararg args: Any?): Any?

    fun deinitService()

    fun addListener(listener: StoreServiceListener) {
        // Builds a new list, so adding the same listener twice keeps both entries.
        mListeners = mListeners + listener
    }

    fun removeListener(listener: StoreServiceListener) {
        // List minus drops only the first matching entry.
        mListeners = mListeners - listener
    }

    fun clearListener() {
        mListeners = emptyList()
    }

    fun convertPackToStoreItem(pack: Pack): StoreItem

    /**
     * By default no purchase data is handled and false is returned.
     */
    fun handlePurchaseData(data: Intent) = false
}
