/*
 * Drives the store service of this package through one whole flow under Robolectric: listener,
 * init, pack list, owned packs, then a purchase. The main looper is idled after each loading step
 * so queued callbacks have run before anything is checked. The service and StoreCatalog keep state
 * between tests, so tearDown clears owned packs and the listener.
 */
package com.samsung.android.sdk.iap.lib.custom

import android.os.Looper
import billingstandin.StoreCatalog
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.service.StoreServiceListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SamsungStoreServiceTest {

    /**
     * Listener callbacks in arrival order, compared as a whole at the end.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        StoreCatalog.clearOwned()
        SamsungStoreService.clearListener()
    }

    @Test
    fun loadsStoreItemsAndBuyingEndsUnpaid() {
        // Marks pack_seoul owned before loading, so its store item must come back purchased.
        StoreCatalog.grantForTest("pack_seoul")
        SamsungStoreService.addListener(object : StoreServiceListener {
            override fun onSuccessInitClient() { events += "init" }
            override fun onCompleteGetPackList() { events += "packs" }
            override fun onCompleteGetPurchasedPackList() { events += "purchased" }
            override fun onCompletePurchasePack() { events += "bought" }
            override fun onFailPurchasePack() { events += "purchase failed" }
        })
        SamsungStoreService.initService(RuntimeEnvironment.getApplication())
        SamsungStoreService.initPackList()
        idle()
        SamsungStoreService.initPurchasedPacks()
        idle()

        assertTrue(SamsungStoreService.isPacksLoaded)
        val items = SamsungStoreService.storeItems.associateBy { it.id }
        assertEquals(Pack.getAllStorePacks().map { it.id }.toSet(), items.keys)
        val seoul = items.getValue("pack_seoul")
        assertEquals("SEOUL", seoul.packName)
        assertEquals(Pack.getIconIdWithPack(Pack.SEOUL), seoul.iconId)
        assertEquals(Pack.getPreviewIdsWithPack(Pack.SEOUL), seoul.previewIds)
        // price!! fails the test when the item has no price.
        assertTrue(seoul.price!!.startsWith("₩") && seoul.tags.isNotEmpty())
        assertTrue(seoul.isPurchased)
        // The shown name can differ from the id: pack_cherryblossom is listed as BLOSSOM.
        assertEquals("BLOSSOM", items.getValue("pack_cherryblossom").packName)
        assertFalse(items.getValue("pack_jeju").isPurchased)

        // Buying an unowned pack is expected to end in onFailPurchasePack and leave it unowned.
        SamsungStoreService.buyPack(Pack.JEJU)
        idle()

        // Each event fires once and in this order, and onCompletePurchasePack never fires.
        assertEquals(listOf("init", "packs", "purchased", "purchase failed"), events)
        assertFalse(SamsungStoreService.checkPurchased(Pack.JEJU))
    }

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
