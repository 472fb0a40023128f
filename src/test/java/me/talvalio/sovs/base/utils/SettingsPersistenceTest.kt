/*
 * Checks that settings and favourites read back what was written. The first test reads
 * SettingUtil's defaults, writes every setting, then reads each one back. The second test toggles
 * pairs in FavouriteUtil.favouritesV2 and checks their order. Both tests depend on the state they
 * build up themselves, so each assertion needs the calls before it, in that order.
 */
package me.talvalio.sovs.base.utils

import android.graphics.PointF
import me.talvalio.sovs.base.R
import me.talvalio.sovs.base.application.SOVSApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.TimerState
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SOVSApplication::class)
class SettingsPersistenceTest {

    @Test
    fun settingsReadBackWhatWasSaved() {
        // These expected defaults hold only while nothing has been saved in this test: no point
        // yet, scale 1, the first filter and no timer.
        assertNull(SettingUtil.getPoint())
        assertEquals(1f, SettingUtil.getScale())
        assertEquals(FilterItem.items[0], SettingUtil.getSelectedFilterItem())
        assertEquals(TimerState.NONE, SettingUtil.getTimer())

        // Every setting is written before any is read back, so if one update overwrote another
        // setting's stored value, a later assertion would fail.
        SettingUtil.updatePoint(PointF(12.5f, 40f))
        SettingUtil.updateRotation(33f)
        SettingUtil.updateFlip(true)
        SettingUtil.updateScale(1.5f)
        SettingUtil.updateSelectedFilterItem(FilterItem.items[3])
        SettingUtil.updateGrid(true)
        SettingUtil.updateTimer(TimerState.FIVE)

        assertEquals(PointF(12.5f, 40f), SettingUtil.getPoint())
        assertEquals(33f, SettingUtil.getRotation())
        assertEquals(true, SettingUtil.getFlip())
        assertEquals(1.5f, SettingUtil.getScale())
        assertEquals(FilterItem.items[3], SettingUtil.getSelectedFilterItem())
        assertEquals(true, SettingUtil.getGrid())
        assertEquals(TimerState.FIVE, SettingUtil.getTimer())
    }

    @Test
    fun favouritesToggleInOrderAfterTheEmptySlot() {
        // none_margin is the empty slot, and it is present before any favourite is added.
        val none = R.drawable.none_margin
        assertEquals(mapOf(none to none), FavouriteUtil.favouritesV2)

        FavouriteUtil.updateFavouriteV2(11, 21)
        FavouriteUtil.updateFavouriteV2(12, 22)
        // Favourites keep insertion order after the empty slot: none, then 11→21, then 12→22.
        assertEquals(listOf(none to none, 11 to 21, 12 to 22), FavouriteUtil.favouritesV2.toList())

        // Sending an existing pair again removes it, but sending the empty slot leaves it in
        // place, so only 12→22 stays after it.
        FavouriteUtil.updateFavouriteV2(11, 21)
        FavouriteUtil.updateFavouriteV2(none, none)
        assertEquals(listOf(none to none, 12 to 22), FavouriteUtil.favouritesV2.toList())
        assertFalse(FavouriteUtil.favouritesV2.containsKey(11))
    }
}
