/*
 * Uses the same path as the tests, but prints instead of asserting. It pulls the CameraFragment
 * out of the nested fragment managers and prints its tabs, the selected silhouette and every
 * visible text. It then taps the store tab and launches StoreActivity from the captured intent.
 * Finally it moves the pager to each page in turn, lays out that page's list and prints each row's
 * texts.
 */
package me.talvalio.sovs2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.view.CameraActivity
import me.talvalio.sovs2.view.StoreActivity
import me.talvalio.sovs2.view.camera.CameraFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start example, not a test (the normal test run leaves it out): Robolectric plays the host, creating the
 * application and launching the app's own CameraActivity; this prints what the camera screen shows, opens the
 * store through the screen's store tab and prints the packs with their prices. Run:
 * mvn -B -q test -Dtest=StartExample -Dsurefire.redirect=false
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // Each idle() lets queued main-looper work finish before the screen is read.
        idle()
        val camera = activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.first() as CameraFragment
        val tabs = camera.mBinding.silhouetteTabLayout.tabLayoutSilhouette
        val packs = SilhouetteItemImpl2.silhouetteArrays.map { (it.first() as SilhouetteItemImpl2).pack }
        println("Camera screen: ${tabs.tabCount} tabs: store, " + packs.joinToString())
        // currentSilhouetteIdx is printed as the selected tab, next to the selected item.
        println("Selected silhouette: tab ${camera.mViewModel.currentSilhouetteIdx.value}, " +
                "${camera.mViewModel.selectedSilhouetteItem.value}")
        println("Buttons: " + texts(camera.mBinding.root).joinToString(" | "))

        // Tab 0's custom view is the store tab. Clicking it records the started activity instead
        // of launching it.
        tabs.getTabAt(0)!!.customView!!.performClick()
        idle()
        val store = Robolectric.buildActivity(StoreActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        val pager = store.findViewById<ViewPager>(R.id.viewPager_store)
        println("Store tabs: " + (0 until pager.adapter!!.count).joinToString { pager.adapter!!.getPageTitle(it).toString() })
        for (page in 0 until pager.adapter!!.count) {
            // The pager is moved before each page is read, so that page's fragment and view exist.
            pager.currentItem = page
            idle()
            val fragment = pager.adapter!!.instantiateItem(pager, page) as androidx.fragment.app.Fragment
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView_store)
            list.measure(0, 0)
            // The 6000 px height lets more rows be bound than a screen-sized layout would allow.
            list.layout(0, 0, 1080, 6000)
            val items = (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }
            println("${pager.adapter!!.getPageTitle(page)}: " + items.joinToString("; "))
        }
    }

    /**
     * Collects non-blank texts depth-first, skipping any view that is not VISIBLE along with its
     * whole subtree. Views that are neither a TextView nor a ViewGroup add nothing. For example, a
     * group with a visible "A" and a gone "B" gives ["A"].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
