/*
 * Drives the store screen under Robolectric. Each test opens StoreActivity after idling the main
 * looper, reads the rendered pack rows of a category page, and checks prices, refresh, purchase
 * and sign-in outcomes against StoreCatalog and PlayStoreService. The state these tests change
 * lives in statics of StoreCatalog and PlayStoreService, so tearDown resets it after every test.
 * Tests that change it do so before openStore, so the start chain sees the change. The helpers
 * find views by id and reach the refresh listener by reflection, because the pull gesture itself
 * is not simulated.
 */
package me.talvalio.sovs2.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import billingstandin.StoreCatalog
import com.google.android.material.tabs.TabLayout
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.service.StoreServiceListener
import happy.mjstudio.playstorebilling.PlayStoreService
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.view.store.detail.StoreDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The store list (StoreActivity, StoreFragment) over the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {

    /**
     * Runs every task queued on the main looper. Work posted to the UI thread does not run until
     * this is called, so the helpers call it after each action whose effect comes back through a
     * post or a callback.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's start chain run (client, billing support, pack list, purchases), then opens the store. */
    private fun openStore(): StoreActivity {
        // Idles first so work queued before the activity exists can finish. Then setup() drives
        // the activity from create through resume, and the trailing idle lets the results reach
        // the fragments.
        idle()
        return Robolectric.buildActivity(StoreActivity::class.java, Intent()).setup().get().also { idle() }
    }

    /**
     * The navigation host of the store's fragments. Its child manager's primary navigation
     * fragment is the current destination, which the purchase test reads to find the detail page.
     */
    private fun host(store: StoreActivity) =
        store.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The rows of one category page, laid out. */
    private fun rows(store: StoreActivity, page: Int): List<View> {
        val pager = store.findViewById<ViewPager>(R.id.viewPager_store)
        // Selecting the page first makes the pager create its fragment, so instantiateItem for the
        // same position returns the fragment the pager already holds for that page.
        pager.currentItem = page
        idle()
        val fragment = pager.adapter!!.instantiateItem(pager, page) as Fragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView_store)
        // A RecyclerView makes no child views until it is measured and laid out. The fixed bounds
        // give it room to create every row of the page.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 6000)
        // Only attached children are read, so a row that was not laid out would be missing from
        // the result.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.name() = findViewById<TextView>(R.id.textView5).text.toString().trim()
    private fun View.price() = findViewById<Button>(R.id.button2)

    /** What a pull on the list calls: the listener StoreFragment set (SwipeRefreshLayout has no getter). */
    private fun refreshListener(layout: SwipeRefreshLayout) = SwipeRefreshLayout::class.java
        .getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener

    /**
     * The expected price text comes from the catalog's own product for the pack id, so the
     * assertions follow whatever price the catalog defines. single() fails if the id matches no
     * product or several.
     */
    private fun price(pack: Pack) = StoreCatalog.products(listOf(pack.id)).single().wonPrice()

    @After
    fun tearDown() {
        StoreCatalog.clearOwned()
        PlayStoreService.purchasedPacks.clear()
        PlayStoreService.needLogin = false
        PlayStoreService.mListeners = emptyList()
    }

    @Test
    fun categoryTabsListThePacksWithPricesAndPullToRefreshReloads() {
        val store = openStore()
        assertEquals(0, ShadowToast.shownToastCount())
        val tabs = store.findViewById<TabLayout>(R.id.storeTabLayout)
        // There must be one tab per tab_store entry, in the same order.
        assertEquals(store.resources.getStringArray(R.array.tab_store).toList(),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Page 4 is the category whose rows are the three Korean city packs.
        val korea = rows(store, 4)
        assertEquals(listOf("SEOUL", "BUSAN", "JEJU"), korea.map { it.name() })
        assertEquals(listOf(Pack.SEOUL, Pack.BUSAN, Pack.JEJU).map { price(it) }, korea.map { it.price().text.toString() })

        val refresh = store.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val list = korea.first().parent as RecyclerView
        val before = list.adapter
        // Setting isRefreshing first lets the test check that the fragment turns the spinner off
        // once the reload ends.
        refresh.isRefreshing = true
        refreshListener(refresh).onRefresh()
        idle()
        assertFalse(refresh.isRefreshing)
        // A reload gives the list a new adapter instead of updating the old one, and assertNotSame
        // checks this by identity.
        assertNotSame(before, list.adapter)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun failingPackListShowsTheToastOnOpenAndOnRefresh() {
        // Queued start work runs first, so the changes below reach only the activity opened next.
        idle()
        // no catalog answer kept, and a client that answers SERVICE_DISCONNECTED
        PlayStoreService.skuDetailsList = emptySet()
        PlayStoreService.deinitService()
        val store = openStore()
        assertEquals("Fail to get Pack list", ShadowToast.getTextOfLatestToast())
        // With no packs, the first page shows no rows at all.
        assertTrue(rows(store, 0).isEmpty())

        // The count taken before the refresh lets the test require exactly one new toast, not just
        // the text of an earlier one.
        val shown = ShadowToast.shownToastCount()
        val refresh = store.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        refresh.isRefreshing = true
        refreshListener(refresh).onRefresh()
        idle()
        assertFalse(refresh.isRefreshing)
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertEquals("Fail to get Pack list", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyingRunsTheBillingFlowUnpaidAndAPurchasedPackOpensItsDetail() {
        // The grant is made before openStore, so the purchase query at start already reports KISS
        // as owned.
        StoreCatalog.grantForTest(Pack.KISS.id)
        val store = openStore()
        val outcomes = mutableListOf<String>()
        // Records how the buy ends. An "unpaid" entry shows the billing flow ran and reported a
        // failure.
        storeService.addListener(object : StoreServiceListener {
            override fun onCompletePurchasePack() { outcomes += "paid" }
            override fun onFailPurchasePack() { outcomes += "unpaid" }
        })
        val couple = rows(store, 0)
        // unpurchased first, then the purchased KISS with the bought text instead of a price
        assertEquals(listOf("BASIC", "HEART", "TWIN", "WALLPAPER", "KISS"), couple.map { it.name() })
        assertEquals(store.getString(R.string.purchase_complete), couple.last().price().text.toString())

        // Clicking the price button of the first row starts a purchase of BASIC.
        couple.first().price().performClick()
        idle()
        assertEquals(listOf("unpaid"), outcomes)
        assertFalse(storeService.checkPurchased(Pack.BASIC))
        // The rows are read again after the failed purchase, and BASIC must still show its price.
        assertEquals(price(Pack.BASIC), rows(store, 0).first().price().text.toString())

        // Clicking the row itself, not its button, opens the detail of the owned pack, with the
        // pack passed as the selectPack argument.
        couple.last().performClick()
        idle()
        val detail = host(store).childFragmentManager.primaryNavigationFragment
        assertTrue(detail is StoreDetailFragment)
        assertEquals(Pack.KISS, detail!!.arguments!!.getParcelable<Pack>("selectPack"))
    }

    @Test
    fun unavailableBillingAsksToSignIn() {
        // Set before opening, so the billing check at start finds that login is required and shows
        // the sign-in dialog.
        PlayStoreService.needLogin = true
        val store = openStore()
        // an AppCompat AlertDialog: ShadowAlertDialog tracks only the framework's, ShadowDialog every dialog
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("Please sign in"))
        // The positive button opens the app's store page through an ACTION_VIEW intent.
        // Robolectric records that intent instead of starting it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val intent = shadowOf(store).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=me.talvalio.sovs2", intent.data.toString())
    }
}
