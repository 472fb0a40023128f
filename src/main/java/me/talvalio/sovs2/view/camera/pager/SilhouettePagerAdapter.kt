/*
 * Supplies one SilhouettePagerFragment per Pack, ordered as NONE, MY and SOVS, then purchased paid
 * packs, free packs and unpurchased paid packs. The order is rebuilt from storeService on every
 * access, so a purchase moves a pack to an earlier position. The adapter also remembers which
 * fragment is currently primary.
 */
package me.talvalio.sovs2.view.camera.pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import happy.mjstudio.billingcore.Pack
import me.talvalio.sovs2.application.storeService

/**
 * Only the current page's fragment reaches RESUMED.
 */
class SilhouettePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val tabPacks: List<Pack>
        get() {
            val defaultPacks = listOf(Pack.NONE, Pack.MY, Pack.SOVS)
            val freePack = Pack.getFreePack()
            val notFreePack = Pack.getNotFreePack()

            val purchasedPack = mutableListOf<Pack>()
            val notPurchasedPack = mutableListOf<Pack>()

            notFreePack.forEach {
                if (storeService.checkPurchased(it)) {
                    purchasedPack += it
                } else {
                    notPurchasedPack += it
                }
            }

            // Example: paid packs A and B with only B bought give NONE, MY, SOVS, B, the free
            // packs, then A.
            return defaultPacks + purchasedPack + freePack + notPurchasedPack
        }

    override fun getItem(position: Int): Fragment {
        return SilhouettePagerFragment.newInstance(position, tabPacks[position])
    }

    var currentFragment: SilhouettePagerFragment? = null
        private set

    override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
        if (currentFragment !== fragment) {
            // The cast holds because getItem only creates SilhouettePagerFragment instances.
            currentFragment = fragment as SilhouettePagerFragment
        }
        super.setPrimaryItem(container, position, fragment)
    }

    override fun getCount(): Int = tabPacks.size

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

    companion object {
        const val ARGUMENT_PACK_IDX = "ARGUMENT_PACK_IDX"
    }
}
