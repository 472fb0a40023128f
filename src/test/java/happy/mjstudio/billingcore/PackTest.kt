/*
 * Checks Pack's static lookups: store ordering and positions, lookups by id and where they fail,
 * the free, store and new lists, and tag parsing and display.
 */
package happy.mjstudio.billingcore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PackTest {

    @Test
    fun storeOrderDiffersFromDeclarationOrder() {
        val store = Pack.getSortAllStorePacks()
        assertEquals(Pack.getAllStorePacks().toSet(), store.toSet())
        assertEquals(Pack.BASIC, store[0])
        assertEquals(0, Pack.BASIC.getItemPositionInStore())
        // getPackWithStorePosition(0) gives CHRISTMAS while BASIC holds store position 0, so the
        // two lookups are not inverses.
        assertEquals(Pack.CHRISTMAS, Pack.getPackWithStorePosition(0))
        store.forEachIndexed { i, pack -> assertEquals(i, pack.getItemPositionInStore()) }
        // MY is not a store pack, so its store position is -1.
        assertEquals(-1, Pack.MY.getItemPositionInStore())
    }

    @Test
    fun lookupsById() {
        // Ids need not match names: ROME is pack_roma. The empty id gives MY and an unknown id
        // gives null.
        assertEquals(Pack.ROME, Pack.getPackWithId("pack_roma"))
        assertEquals(Pack.MY, Pack.getPackWithId(""))
        assertNull(Pack.getPackWithId("pack_unknown"))
        assertEquals(Pack.getIconIdWithPack(Pack.SOCCER), Pack.getIconIdWithId("pack_football"))
        assertEquals(4, Pack.getPreviewIdsWithId("pack_kiss").size)
        // Unlike getPackWithId, the icon and preview lookups throw IllegalArgumentException for
        // the empty id, pack_spygenius and unknown ids.
        listOf("", "pack_spygenius", "pack_unknown").forEach { id ->
            assertThrows { Pack.getIconIdWithId(id) }
            assertThrows { Pack.getPreviewIdsWithId(id) }
        }
    }

    @Test
    fun freeNewAndActiveLists() {
        assertTrue(Pack.NONE !in Pack.getAllPacks())
        // Exactly three free packs in this order. The 30 store packs are all paid, and
        // getNotFreePack returns them in store order.
        assertEquals(listOf(Pack.MY, Pack.SOVS, Pack.SPYGENIUS), Pack.getAllFreePacks())
        assertEquals(30, Pack.getAllStorePacks().size)
        assertTrue(Pack.getAllStorePacks().none { it.isFree })
        assertEquals(Pack.getSortAllStorePacks(), Pack.getNotFreePack())
        assertTrue(Pack.isNewItem(Pack.OSAKA) && !Pack.isNewItem(Pack.BASIC))
    }

    @Test
    fun tagsFromDescriptionAndToDisplayString() {
        // Commas split the tags and a dot inside a tag becomes a comma.
        assertEquals(listOf("A,B", "C"), Pack.getTagListFromString("A.B,C"))
        // KOREA becomes its mapped text and COUPLE stays a word. Each tag gets # and a trailing
        // space, and null gives the empty string.
        assertEquals("#\uD83C\uDDF0\uD83C\uDDF7 #COUPLE ", Pack.getTagStringFromList(listOf("KOREA", "COUPLE")))
        assertEquals("", Pack.getTagStringFromList(null))
    }

    /**
     * Passes only when block throws IllegalArgumentException; any other exception propagates.
     */
    private fun assertThrows(block: () -> Unit) {
        val thrown = try { block(); false } catch (e: IllegalArgumentException) { true }
        assertTrue(thrown)
    }
}
