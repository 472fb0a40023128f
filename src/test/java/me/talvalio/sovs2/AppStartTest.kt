/*
 * Launches CameraActivity under Robolectric and checks the store entry point. The camera fragment
 * sits in the child manager of the activity's first fragment. Its tab layout has a store tab
 * followed by one tab per silhouette pack. Tapping the store tab starts StoreActivity, and its
 * pages and price buttons are then inspected.
 */
package me.talvalio.sovs2

import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import happy.mjstudio.billingcore.Pack
import me.talvalio.sovs.base.camera.CameraViewModelContract
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.databinding.FragmentCameraBinding
import me.talvalio.sovs2.databinding.ItemTabStoreBinding
import me.talvalio.sovs2.view.CameraActivity
import me.talvalio.sovs2.view.StoreActivity
import me.talvalio.sovs2.view.camera.CameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Runs every task already queued on the main looper, letting launches, bindings and loads
     * complete before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startCamera(): Pair<CameraActivity, CameraFragment> {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.fragments.first()
        return activity to host.childFragmentManager.fragments.first() as CameraFragment
    }

    @Test
    fun cameraScreenShowsTheStoreTabFavouritesAndOneTabPerPack() {
        val (_, camera) = startCamera()
        // Packs are loaded by the time the start chain has idled.
        assertTrue(me.talvalio.sovs2.application.storeService.isPacksLoaded)
        val tabs = camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette
        val packs = SilhouetteItemImpl2.silhouetteArrays.map { (it.first() as SilhouetteItemImpl2).pack }
        // Tab 0 is the store tab, so there is one more tab than there are packs. Pack MY comes
        // first.
        assertEquals(1 + packs.size, tabs.tabCount)
        assertEquals(Pack.MY, packs[0])
        assertEquals(SilhouetteItemImpl2.getAllPacks().toSet(), packs.toSet())
        // The initially selected silhouette is the first item of the first pack.
        assertEquals(SilhouetteItemImpl2.silhouetteArrays[0][0], camera.mViewModel.selectedSilhouetteItem.value)
    }

    @Test
    fun storeTabOpensTheStoreWithPricedPacksInCategoryTabs() {
        val (activity, camera) = startCamera()
        camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette.getTabAt(0)!!.customView!!.performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StoreActivity::class.java.name, intent.component?.className)
        // the camera screen and its store tab take any view model of the contract: one without the
        // store buttons binds and ignores their taps
        val other = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraViewModelContract::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as CameraViewModelContract
        ItemTabStoreBinding.inflate(activity.layoutInflater).apply { vm = other; executePendingBindings() }.root.performClick()
        FragmentCameraBinding.inflate(activity.layoutInflater).apply { vm = other; executePendingBindings() }.containerLock.performClick()
        // Neither tap started an activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The store is launched with the intent captured from the camera.
        val store = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        idle()
        val pager = store.findViewById<ViewPager>(R.id.viewPager_store)
        // Nine category pages; the first one is titled Couple.
        assertEquals(9, pager.adapter!!.count)
        assertEquals("Couple", pager.adapter!!.getPageTitle(0))
        val list = store.findViewById<RecyclerView>(R.id.recyclerView_store)
        // Measuring and laying out make the RecyclerView bind its rows, so the price buttons can
        // be read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val prices = (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.button2).text.toString() }
        assertEquals(5, list.adapter!!.itemCount)
        // Every bound price is shown in won, so it starts with ₩.
        assertTrue(prices.isNotEmpty() && prices.all { it.startsWith("₩") })
    }
}
