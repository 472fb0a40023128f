/*
 * Sets up the app-wide billing store service and a singleton handle to the application. The
 * concrete StoreService is chosen from BuildConfig.store_number when the application object is
 * constructed. onCreate registers a listener that chains the billing steps: client init,
 * billing-support check, pack list, purchased packs, and it re-initialises the client after a
 * disconnect. onCreate then publishes the singleton and runs Dagger injection.
 */
package me.talvalio.sovs2.application

import com.samsung.android.sdk.iap.lib.custom.SamsungStoreService
import happy.mjstudio.billingcore.service.StoreService
import happy.mjstudio.billingcore.service.StoreServiceListener
import happy.mjstudio.playstorebilling.PlayStoreService
import me.talvalio.onestorebilling.OneStoreService
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.di.component.DaggerApplicationComponent
import org.mjstudio.core.BuildConfig
import org.mjstudio.core.debugE
import org.mjstudio.core.util.StoreUtil.Store.GALAXY_GLOBAL
import org.mjstudio.core.util.StoreUtil.Store.GALAXY_KOREA
import org.mjstudio.core.util.StoreUtil.Store.ONESTORE
import org.mjstudio.core.util.StoreUtil.Store.PLAYSTORE

class SOVS2Application : SOVSApplication() {

    companion object {
        /**
         * Because this is lateinit, getInstance throws UninitializedPropertyAccessException until
         * onCreate assigns it.
         */
        private lateinit var instance: SOVS2Application

        private fun setInstance(application: SOVS2Application) {
            instance = application
        }
        fun getInstance() = instance
    }

    private val TAG = SOVS2Application::class.java.simpleName

    /**
     * Resolved once, during construction, before onCreate runs. An unmatched store number makes
     * construction itself throw. Both Galaxy entries map to the same SamsungStoreService.
     */
    val storeService: StoreService = when (BuildConfig.store_number) {
        PLAYSTORE.number -> PlayStoreService.apply { debugE(TAG, "This is PLAYSTORE") }
        ONESTORE.number -> OneStoreService.apply { debugE(TAG, "This is ONESTORE") }
        GALAXY_KOREA.number -> SamsungStoreService.apply { debugE(TAG, "This is GALAXY_KOREA") }
        GALAXY_GLOBAL.number -> SamsungStoreService.apply { debugE(TAG, "This is GALAXY_GLOBAL") }
        else -> throw IllegalArgumentException("no match store number")
    }

    override fun onCreate() {
        super.onCreate()
        // The listener is registered before initService below, so the first initialisation
        // callbacks already reach it.
        storeService.addListener(object : StoreServiceListener {
            override fun onSuccessInitClient() {
                debugE(TAG, "onSuccessInitClient")
                // This is the first link of the chain: a successful client init leads to the
                // billing-support query.
                storeService.checkBillingSupport()
            }

            override fun onFailInitClient() {
                debugE(TAG, "onFailInitClient")
            }

            override fun onDisconnectClient() {
                debugE(TAG, "onDisconnectClient")
                // A disconnect triggers a fresh initialisation, which restarts the whole chain
                // through onSuccessInitClient.
                storeService.initService(this@SOVS2Application)
            }

            override fun onResultSupportBilling(support: Boolean) {
                debugE(TAG, "onResultSupportBilling support : $support")
                // When billing is unsupported, the chain stops here and no pack data is loaded.
                if(support){
                    storeService.initPackList()
                }
            }

            override fun onCompleteGetPackList() {
                debugE(TAG, "onCompleteGetPackList")
                // Purchased packs are requested only after the pack list has completed.
                storeService.initPurchasedPacks()
            }

            override fun onFailGetPackList() {
                debugE(TAG, "onFailGetPackList")
            }

            override fun onCompleteGetPurchasedPackList() {
                debugE(TAG,"onCompleteGetPurchasedPackList")
            }

            override fun onFailGetPurchasedPackList() {
                debugE(TAG,"onFailGetPurchasedPackList")
            }

            override fun onCompletePurchasePack() {
                debugE(TAG,"onCompletePurchasePack")
            }

            override fun onFailPurchasePack() {
                debugE(TAG,"onFailPurchasePack")
            }

        })
        storeService.initService(this)

        // The instance is assigned only after initService, so storeService lookups through
        // getInstance still throw before this line.
        instance = this

        DaggerApplicationComponent.builder().application(this).build().inject(this)
    }
}
