/*
 * Runs the billing-client store service against StoreCatalog, checking listener order, loaded
 * store items, ownership and a purchase that ends unpaid. setUp drains the looper, resets the
 * service's listener and owned set, registers a recording listener and initialises the service, so
 * every test starts after the init event. Each call that loads something is followed by idle() so
 * its queued callbacks have run before the asserts.
 */
package happy.mjstudio.playstorebilling

import android.app.Activity
import android.os.Looper
import billingstandin.StoreCatalog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.service.StoreServiceListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayStoreServiceTest {

    /**
     * Listener events in arrival order.
     */
    private val events = mutableListOf<String>()
    /**
     * Read inside onCompleteGetPurchasedPackList, so it records ownership at the moment purchases
     * are announced.
     */
    private var ownedKissWhenListed = false

    @Before
    fun setUp() {
        // Runs work still queued from an earlier test before the service state is reset.
        idle()
        PlayStoreService.clearListener()
        // purchasedPacks lives on the service, not the test, so it is emptied by hand.
        PlayStoreService.purchasedPacks.clear()
        PlayStoreService.addListener(object : StoreServiceListener {
            override fun onSuccessInitClient() { events += "init" }
            override fun onResultSupportBilling(support: Boolean) { events += "support $support" }
            override fun onCompleteGetPackList() { events += "packs" }
            override fun onCompleteGetPurchasedPackList() {
                events += "purchased"
                ownedKissWhenListed = PlayStoreService.checkPurchased(Pack.KISS)
            }
            override fun onFailPurchasePack() { events += "purchase failed" }
            override fun onCompletePurchasePack() { events += "bought" }
        })
        PlayStoreService.initService(RuntimeEnvironment.getApplication())
        // Delivers onSuccessInitClient, so events starts with init in every test.
        idle()
    }

    @After
    fun tearDown() {
        StoreCatalog.clearOwned()
        PlayStoreService.clearListener()
    }

    @Test
    fun loadsStoreItemsFromInitToPurchases() {
        PlayStoreService.checkBillingSupport()
        PlayStoreService.initPackList()
        idle()
        PlayStoreService.initPurchasedPacks()
        idle()

        // init comes from setUp. checkBillingSupport reports true before the pack list arrives.
        assertEquals(listOf("init", "support true", "packs", "purchased"), events)
        assertTrue(PlayStoreService.isPacksLoaded)
        val items = PlayStoreService.storeItems.associateBy { it.id }
        assertEquals(Pack.getAllStorePacks().map { it.id }.toSet(), items.keys)
        val basic = items.getValue("pack_basic")
        // Compared after trimming, so padding around the listed name is allowed.
        assertEquals("BASIC", basic.packName!!.trim())
        assertTrue(basic.price!!.startsWith("₩"))
        assertTrue(basic.tags.isNotEmpty())
        assertEquals(Pack.getIconIdWithPack(Pack.BASIC), basic.iconId)
        assertEquals(Pack.getPreviewIdsWithPack(Pack.BASIC), basic.previewIds)
        assertEquals("BLOSSOM", items.getValue("pack_cherryblossom").packName)
        // Nothing is owned by default, yet MY still counts as purchased.
        assertTrue(items.values.none { it.isPurchased })
        assertTrue(PlayStoreService.checkPurchased(Pack.MY))
    }

    @Test
    fun purchasesAreAddedBeforeTheyAreAnnounced() {
        StoreCatalog.grantForTest("pack_kiss")
        PlayStoreService.initPackList()
        idle()
        PlayStoreService.initPurchasedPacks()
        idle()

        // True only if pack_kiss was already in the owned set when the listener was told.
        assertTrue(ownedKissWhenListed)
        assertTrue(PlayStoreService.storeItems.single { it.id == "pack_kiss" }.isPurchased)
        // buyPack returns null for an owned pack, so no purchase flow can start.
        assertNull(PlayStoreService.buyPack(Pack.KISS))
    }

    @Test
    fun buyingEndsUnpaid() {
        PlayStoreService.initPackList()
        idle()
        // Drops the loading events so only purchase results remain.
        events.clear()

        val params = PlayStoreService.buyPack(Pack.PARIS)
        assertNotNull(params)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Launching the flow from a real Activity returns OK, but after idling the purchase is
        // reported as failed and PARIS stays unowned.
        assertEquals(BillingClient.BillingResponse.OK, PlayStoreService.launchFlowParam(params as BillingFlowParams, activity))
        idle()

        assertEquals(listOf("purchase failed"), events)
        assertFalse(PlayStoreService.checkPurchased(Pack.PARIS))
    }

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
