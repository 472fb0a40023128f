/*
 * Checks two core rules without Android. Once hands out its content a single time and then null,
 * and StoreUtil picks PLAYSTORE for this build, matching BuildConfig's store number.
 */
package org.mjstudio.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.mjstudio.core.common.Once
import org.mjstudio.core.util.StoreUtil

class CoreRulesTest {

    @Test
    fun onceHandsItsContentOnce() {
        val once = Once("pack")
        assertEquals("pack", once.getContentIfNotHandled())
        assertNull(once.getContentIfNotHandled())
    }

    @Test
    fun storeFollowsTheBuildsStoreNumber() {
        assertEquals(StoreUtil.Store.PLAYSTORE, StoreUtil.currentStore)
        assertEquals(BuildConfig.store_number, StoreUtil.currentStore.number)
        assertFalse(StoreUtil.isGalaxyBuild())
    }
}
