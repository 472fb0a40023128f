/*
 * Exercises the pack detail screen that StoreActivity opens when it receives a pack. The helpers
 * open the store on a pack, find the navigation destination on show, fetch the activity-scoped
 * StoreDetailViewModel and take the current pager page's view. The tests cover the linked pagers
 * and the buy result, silhouette highlighting, sharing through a shadowed KakaoLinkService, and
 * the back and close buttons. tearDown clears the static purchase state that the tests change.
 */
package me.talvalio.sovs2.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import billingstandin.StoreCatalog
import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.FeedTemplate
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.service.StoreServiceListener
import happy.mjstudio.playstorebilling.PlayStoreService
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import me.talvalio.sovs2.view.store.StoreFragment
import me.talvalio.sovs2.view.store.detail.SilhouetteStoreDetailAdapter
import me.talvalio.sovs2.view.store.detail.StoreDetailFragment
import me.talvalio.sovs2.view.store.detail.StoreDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** A pack's detail in the store (StoreDetailFragment), opened through StoreActivity's "selectPack". */
@RunWith(RobolectricTestRunner::class)
class StoreDetailTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's start chain run, then opens the store on the detail of pack. */
    private fun openDetail(pack: Pack): StoreActivity {
        // Idling first lets pending start work finish before the store is built.
        idle()
        // Casting to Parcelable selects the Parcelable putExtra overload, which StoreActivity
        // reads back under ARGUMENT_SELECT_PACK.
        val intent = Intent().putExtra(StoreActivity.ARGUMENT_SELECT_PACK, pack as Parcelable)
        return Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    private fun shown(store: StoreActivity) =
        (store.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Each call returns the instance scoped to the store activity, so repeated calls see the same
     * state.
     */
    private fun vm(store: StoreActivity) = ViewModelProvider(store).get(StoreDetailViewModel::class.java)

    /**
     * instantiateItem returns the fragment for the current page, and the helper returns its view.
     */
    private fun page(pager: ViewPager): View =
        (pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).requireView()

    @After
    fun tearDown() {
        StoreCatalog.clearOwned()
        PlayStoreService.purchasedPacks.clear()
        PlayStoreService.mListeners = emptyList()
    }

    @Test
    fun pagersMoveTogetherInStoreOrderAndTheBuyButtonBuysTheShownPack() {
        // Both pagers open on SEOUL's position in the store, and the view model holds SEOUL.
        val store = openDetail(Pack.SEOUL)
        assertTrue(shown(store) is StoreDetailFragment)
        val top = store.findViewById<ViewPager>(R.id.viewPager_detail_top)
        val bottom = store.findViewById<ViewPager>(R.id.viewPager_detail_bottom)
        val seoul = Pack.SEOUL.getItemPositionInStore()
        assertEquals(seoul, top.currentItem)
        assertEquals(seoul, bottom.currentItem)
        assertEquals(Pack.SEOUL, vm(store).currentPackItem.value)

        // Moving the top pager without animation moves the bottom pager too. The page after SEOUL
        // is BUSAN, which becomes the current pack.
        top.setCurrentItem(seoul + 1, false)
        idle()
        assertEquals(seoul + 1, bottom.currentItem)
        assertEquals("BUSAN", page(top).findViewById<TextView>(R.id.textView5).text.toString().trim())
        assertEquals(Pack.BUSAN, vm(store).currentPackItem.value)

        val outcomes = mutableListOf<String>()
        storeService.addListener(object : StoreServiceListener {
            override fun onCompletePurchasePack() { outcomes += "paid" }
            override fun onFailPurchasePack() { outcomes += "unpaid" }
        })
        // The buy button is the last child of the detail fragment's root view.
        val buy = (shown(store)!!.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) as Button }
        buy.performClick()
        idle()
        // Here the purchase reports failure only, so the pack stays unbought and the button keeps
        // its purchase label.
        assertEquals(listOf("unpaid"), outcomes)
        assertFalse(vm(store).isPurchased.value!!)
        assertEquals(store.getString(R.string.purchase), buy.text.toString())
    }

    @Test
    fun tappingASilhouetteHighlightsItAndTappingAgainClears() {
        val store = openDetail(Pack.SEOUL)
        val grid = page(store.findViewById(R.id.viewPager_detail_bottom))
            .findViewById<RecyclerView>(R.id.recyclerView_silhouette)
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
        fun filter(cell: View) = cell.findViewById<ImageView>(R.id.silhouette_img).colorFilter
        // The highlighted cell is tinted black, and while a highlight is set the other cells use
        // the inactive colour. With no highlight, cells are black.
        val black = PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
        val inactive = PorterDuffColorFilter(store.getColor(R.color.inactive), PorterDuff.Mode.SRC_IN)

        // Tapping cell 1 highlights items[1]. Tapping it again clears the highlight, and cell 0
        // returns to black.
        cells[1].performClick()
        idle()
        assertEquals((grid.adapter as SilhouetteStoreDetailAdapter).items[1], vm(store).highlightItem.value)
        assertEquals(black, filter(cells[1]))
        assertEquals(inactive, filter(cells[0]))

        cells[1].performClick()
        idle()
        assertNull(vm(store).highlightItem.value)
        assertEquals(black, filter(cells[0]))
    }

    @Test
    @Config(shadows = [ShadowKakaoLinkService::class], instrumentedPackages = ["com.kakao.kakaolink"])
    fun shareSendsTheKakaoLinkMessage() {
        // reports is static, so it is cleared before the share.
        ShadowKakaoLinkService.reports.clear()
        val store = openDetail(Pack.SEOUL)
        vm(store).onClickShareButton(storeService.convertPackToStoreItem(Pack.SEOUL))
        idle()
        assertEquals(listOf("success"), ShadowKakaoLinkService.reports)
    }

    @Test
    fun backReturnsToTheListAndCloseLeavesTheStore() {
        val store = openDetail(Pack.SEOUL)
        // Back returns the navigation to the store list, and close finishes the activity.
        store.findViewById<View>(R.id.imageButton_store_back).performClick()
        idle()
        assertTrue(shown(store) is StoreFragment)

        val again = openDetail(Pack.BUSAN)
        again.findViewById<View>(R.id.imageButton_store_close).performClick()
        idle()
        assertTrue(again.isFinishing)
    }

    /** Passes the app's share call on to the Kakao stand-in and records what the stand-in reports back. */
    @Implements(KakaoLinkService::class, isInAndroidSdk = false)
    class ShadowKakaoLinkService {
        /**
         * The KakaoLinkService instance that this shadow is attached to.
         */
        @RealObject
        lateinit var real: KakaoLinkService

        @Implementation
        fun sendDefault(context: Context, template: FeedTemplate, args: Map<String, String>,
                        callback: ResponseCallback<KakaoLinkResponse>) {
            // The @Direct reflector runs the real sendDefault rather than this shadow, passing a
            // callback that records the outcome and then forwards it to the app's callback.
            reflector(Sender::class.java, real).sendDefault(context, template, args,
                object : ResponseCallback<KakaoLinkResponse>() {
                    override fun onFailure(errorResult: ErrorResult) {
                        reports += "failure: " + errorResult.errorMessage
                        callback.onFailure(errorResult)
                    }

                    override fun onSuccess(result: KakaoLinkResponse) {
                        reports += "success"
                        callback.onSuccess(result)
                    }
                })
        }

        /**
         * A reflector view of KakaoLinkService that the shadow uses to reach the real sendDefault.
         */
        @ForType(KakaoLinkService::class)
        interface Sender {
            @Direct
            fun sendDefault(context: Context, template: FeedTemplate, args: Map<String, String>,
                            callback: ResponseCallback<KakaoLinkResponse>)
        }

        companion object {
            /**
             * Each outcome is appended in order: "success" or "failure: " followed by the error
             * message.
             */
            val reports = mutableListOf<String>()
        }
    }
}
