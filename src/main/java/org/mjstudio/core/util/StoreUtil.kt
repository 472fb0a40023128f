/*
 * Picks the store this build targets by matching BuildConfig.store_number to a Store's number;
 * currentStore throws when no member matches, and isGalaxyBuild accepts either GALAXY member.
 */
package org.mjstudio.core.util

import org.mjstudio.core.BuildConfig

object StoreUtil {

    enum class Store(val number: Int) {
        PLAYSTORE(0),
        ONESTORE(1),
        GALAXY_KOREA(2),
        GALAXY_GLOBAL(3)
    }

    /**
     * The store this build sells through, chosen by BuildConfig.store_number.
     */
    val currentStore: Store
        get() = Store.values().first { it.number == BuildConfig.store_number }

    fun isGalaxyBuild(): Boolean = currentStore == Store.GALAXY_KOREA || currentStore == Store.GALAXY_GLOBAL
}
