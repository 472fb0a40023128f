/*
 * Builds one fixed list of silhouette items for each Pack, each item pairing a floating resource
 * id with a preview resource id, and arranges those lists into an ordered sequence of slots. On
 * the first read of silhouetteArrays, loadPackSequence gets a pack name for each slot index
 * through sp.getString, fills slots with no usable name from getAllPacks order, and turns each
 * Pack into its list with getSilhouetteArrayWithPackName. swapTwoPack reorders that shared slot
 * list in place, and savePackSequence writes every slot's pack name back under the same keys. The
 * instance methods find an item by equality scans over the current slots, so an item's tab and
 * position come from where an equal item sits right now.
 */
package me.talvalio.sovs2.data

import happy.mjstudio.billingcore.Pack
import me.talvalio.sovs.base.application.sp
import me.talvalio.sovs.base.utils.FavouriteUtil
import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService
import org.mjstudio.core.data.SilhouetteItem

/**
 * Each item holds a resId, optional middle and tall ids, a preview id and its Pack. Every
 * primary-constructor value takes part in the generated equals and hashCode, so two items with the
 * same ids but different packs are unequal. That is what lets the none_margin placeholder repeat
 * at the head of every pack list yet be found by indexOf only in its own pack's list. The fields
 * are var, so a copy taken before a field changes no longer equals the item in the list.
 */
data class SilhouetteItemImpl2(
    override var resId: Int,
    override var middleResId: Int?,
    override var tallResId: Int?,
    var previewResId: Int,
    val pack: Pack,
) : SilhouetteItem {
    /**
     * Pack lists, slot order and the helpers that read and write the order are shared by every
     * instance. Properties initialize top to bottom when the companion first loads, so PACK_COUNT
     * is set before any list, and every list exists before the lazy silhouetteArrays can be read.
     */
    companion object {

        /**
         * Fixed once at companion init as 2 default packs plus everything getFreePack and
         * getNotFreePack return. partition keeps every element, so the total does not depend on
         * which packs are purchased. Because getAllPacks calls storeService.checkPurchased for
         * each non-free pack, storeService must be usable before anything touches this companion.
         * Every slot loop in savePackSequence and loadPackSequence runs over 0 until this count.
         */
        private val PACK_COUNT = getAllPacks().size

        /**
         * Built once from FavouriteUtil.favouritesV2 at companion init. Each entry's key becomes
         * resId and its value becomes previewResId through the (floating, preview, pack)
         * constructor, with middle and tall left null. map makes a new list, so favourites changed
         * after init do not show up here. Unlike the fixed lists, it has no leading none_margin
         * entry, so its size equals the map's and index 0 is the first favourite.
         */
        val silhouetteArrayMy: List<SilhouetteItem> = FavouriteUtil.favouritesV2.map {
            SilhouetteItemImpl2(it.key.toInt(), it.value.toInt(), Pack.MY)
        }

        /**
         * Five entries. Index 0 is the none_margin placeholder, used as both resId and preview,
         * and indexes 1 to 4 are floating/preview raw pairs. Every fixed list in this companion
         * opens with that placeholder. It keeps first() from throwing in savePackSequence and
         * getCurrentPackWithIndex and carries the pack those methods read.
         */
        val silhouetteArraySovs: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_sovs_pack_floating_1 to R.raw.sovs2_sovs_pack_preview_1,
            R.raw.sovs2_sovs_pack_floating_2 to R.raw.sovs2_sovs_pack_preview_2,
            R.raw.sovs2_sovs_pack_floating_3 to R.raw.sovs2_sovs_pack_preview_3,
            R.raw.sovs2_sovs_pack_floating_4 to R.raw.sovs2_sovs_pack_preview_4,
        ).map {
            // Kotlin picks the Pair constructor here, which leaves middleResId and tallResId null.
            // return@map only leaves the lambda, so it has the same effect as a bare expression.
            return@map SilhouetteItemImpl2(it, Pack.SOVS)
        }

        /**
         * Four entries. Index 1 has a resId of 0 paired with a raw preview, so an item in this
         * list can carry 0 as its resId. The position in the list, not the number in a resource
         * name, is what counts: preview_0 sits at index 1.
         */
        val silhouetteArraySpygenius: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            0 to R.raw.sovs2_spygenius_pack_preview_0,
            R.raw.sovs2_spygenius_pack_floating_1 to R.raw.sovs2_spygenius_pack_preview_1,
            R.raw.sovs2_spygenius_pack_floating_2 to R.raw.sovs2_spygenius_pack_preview_2,
        ).map {
            // Each Pair becomes one item tagged SPYGENIUS. getSilhouetteIndexInTab on the resId-0
            // item returns 1, because equality checks all five fields, including pack.
            return@map SilhouetteItemImpl2(it, Pack.SPYGENIUS)
        }

        /**
         * Nineteen entries: the placeholder, then floating/preview pairs 1 through 18. In these
         * numbered lists the suffix in a resource name equals the item's index in its tab, so
         * floating_7 sits at index 7.
         */
        val silhouetteArrayHongkong: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_hongkong_pack_floating_1 to R.raw.sovs2_hongkong_pack_preview_1,
            R.raw.sovs2_hongkong_pack_floating_2 to R.raw.sovs2_hongkong_pack_preview_2,
            R.raw.sovs2_hongkong_pack_floating_3 to R.raw.sovs2_hongkong_pack_preview_3,
            R.raw.sovs2_hongkong_pack_floating_4 to R.raw.sovs2_hongkong_pack_preview_4,
            R.raw.sovs2_hongkong_pack_floating_5 to R.raw.sovs2_hongkong_pack_preview_5,
            R.raw.sovs2_hongkong_pack_floating_6 to R.raw.sovs2_hongkong_pack_preview_6,
            R.raw.sovs2_hongkong_pack_floating_7 to R.raw.sovs2_hongkong_pack_preview_7,
            R.raw.sovs2_hongkong_pack_floating_8 to R.raw.sovs2_hongkong_pack_preview_8,
            R.raw.sovs2_hongkong_pack_floating_9 to R.raw.sovs2_hongkong_pack_preview_9,
            R.raw.sovs2_hongkong_pack_floating_10 to R.raw.sovs2_hongkong_pack_preview_10,
            R.raw.sovs2_hongkong_pack_floating_11 to R.raw.sovs2_hongkong_pack_preview_11,
            R.raw.sovs2_hongkong_pack_floating_12 to R.raw.sovs2_hongkong_pack_preview_12,
            R.raw.sovs2_hongkong_pack_floating_13 to R.raw.sovs2_hongkong_pack_preview_13,
            R.raw.sovs2_hongkong_pack_floating_14 to R.raw.sovs2_hongkong_pack_preview_14,
            R.raw.sovs2_hongkong_pack_floating_15 to R.raw.sovs2_hongkong_pack_preview_15,
            R.raw.sovs2_hongkong_pack_floating_16 to R.raw.sovs2_hongkong_pack_preview_16,
            R.raw.sovs2_hongkong_pack_floating_17 to R.raw.sovs2_hongkong_pack_preview_17,
            R.raw.sovs2_hongkong_pack_floating_18 to R.raw.sovs2_hongkong_pack_preview_18,
        ).map {
            // Tagged Pack.HONGKONG, the same constant whose branch in
            // getSilhouetteArrayWithPackName returns this list. savePackSequence saves the tag of
            // the first item, so a tag that differed from the branch would save a different pack
            // name than the one that loaded the slot.
            return@map SilhouetteItemImpl2(it, Pack.HONGKONG)
        }

        /**
         * Same 19-entry layout as the other numbered packs. getSilhouetteArrayWithPackName returns
         * it for Pack.GRADUATION.
         */
        val silhouetteArrayGraduation: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_graduation_pack_floating_1 to R.raw.sovs2_graduation_pack_preview_1,
            R.raw.sovs2_graduation_pack_floating_2 to R.raw.sovs2_graduation_pack_preview_2,
            R.raw.sovs2_graduation_pack_floating_3 to R.raw.sovs2_graduation_pack_preview_3,
            R.raw.sovs2_graduation_pack_floating_4 to R.raw.sovs2_graduation_pack_preview_4,
            R.raw.sovs2_graduation_pack_floating_5 to R.raw.sovs2_graduation_pack_preview_5,
            R.raw.sovs2_graduation_pack_floating_6 to R.raw.sovs2_graduation_pack_preview_6,
            R.raw.sovs2_graduation_pack_floating_7 to R.raw.sovs2_graduation_pack_preview_7,
            R.raw.sovs2_graduation_pack_floating_8 to R.raw.sovs2_graduation_pack_preview_8,
            R.raw.sovs2_graduation_pack_floating_9 to R.raw.sovs2_graduation_pack_preview_9,
            R.raw.sovs2_graduation_pack_floating_10 to R.raw.sovs2_graduation_pack_preview_10,
            R.raw.sovs2_graduation_pack_floating_11 to R.raw.sovs2_graduation_pack_preview_11,
            R.raw.sovs2_graduation_pack_floating_12 to R.raw.sovs2_graduation_pack_preview_12,
            R.raw.sovs2_graduation_pack_floating_13 to R.raw.sovs2_graduation_pack_preview_13,
            R.raw.sovs2_graduation_pack_floating_14 to R.raw.sovs2_graduation_pack_preview_14,
            R.raw.sovs2_graduation_pack_floating_15 to R.raw.sovs2_graduation_pack_preview_15,
            R.raw.sovs2_graduation_pack_floating_16 to R.raw.sovs2_graduation_pack_preview_16,
            R.raw.sovs2_graduation_pack_floating_17 to R.raw.sovs2_graduation_pack_preview_17,
            R.raw.sovs2_graduation_pack_floating_18 to R.raw.sovs2_graduation_pack_preview_18,
        ).map {
            // Tags every item GRADUATION. A graduation item therefore never equals a same-id item
            // from another pack.
            return@map SilhouetteItemImpl2(it, Pack.GRADUATION)
        }

        /**
         * 19 entries in the placeholder-plus-18 layout. getSilhouetteArrayWithPackName hands out
         * this same List instance every time, so the slot holding WALLPAPER shares this object
         * rather than a copy.
         */
        val silhouetteArrayWallpaper: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_wallpaper_pack_floating_1 to R.raw.sovs2_wallpaper_pack_preview_1,
            R.raw.sovs2_wallpaper_pack_floating_2 to R.raw.sovs2_wallpaper_pack_preview_2,
            R.raw.sovs2_wallpaper_pack_floating_3 to R.raw.sovs2_wallpaper_pack_preview_3,
            R.raw.sovs2_wallpaper_pack_floating_4 to R.raw.sovs2_wallpaper_pack_preview_4,
            R.raw.sovs2_wallpaper_pack_floating_5 to R.raw.sovs2_wallpaper_pack_preview_5,
            R.raw.sovs2_wallpaper_pack_floating_6 to R.raw.sovs2_wallpaper_pack_preview_6,
            R.raw.sovs2_wallpaper_pack_floating_7 to R.raw.sovs2_wallpaper_pack_preview_7,
            R.raw.sovs2_wallpaper_pack_floating_8 to R.raw.sovs2_wallpaper_pack_preview_8,
            R.raw.sovs2_wallpaper_pack_floating_9 to R.raw.sovs2_wallpaper_pack_preview_9,
            R.raw.sovs2_wallpaper_pack_floating_10 to R.raw.sovs2_wallpaper_pack_preview_10,
            R.raw.sovs2_wallpaper_pack_floating_11 to R.raw.sovs2_wallpaper_pack_preview_11,
            R.raw.sovs2_wallpaper_pack_floating_12 to R.raw.sovs2_wallpaper_pack_preview_12,
            R.raw.sovs2_wallpaper_pack_floating_13 to R.raw.sovs2_wallpaper_pack_preview_13,
            R.raw.sovs2_wallpaper_pack_floating_14 to R.raw.sovs2_wallpaper_pack_preview_14,
            R.raw.sovs2_wallpaper_pack_floating_15 to R.raw.sovs2_wallpaper_pack_preview_15,
            R.raw.sovs2_wallpaper_pack_floating_16 to R.raw.sovs2_wallpaper_pack_preview_16,
            R.raw.sovs2_wallpaper_pack_floating_17 to R.raw.sovs2_wallpaper_pack_preview_17,
            R.raw.sovs2_wallpaper_pack_floating_18 to R.raw.sovs2_wallpaper_pack_preview_18,
        ).map {
            // Pair constructor again, so every WALLPAPER item has null middleResId and tallResId.
            return@map SilhouetteItemImpl2(it, Pack.WALLPAPER)
        }

        /**
         * 19 entries tagged CHRISTMAS. The placeholder items of different packs have equal resId
         * and previewResId and differ only in pack, and that one field keeps this list's index 0
         * from matching another pack's index 0.
         */
        val silhouetteArrayChristmas: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_christmas_pack_floating_1 to R.raw.sovs2_christmas_pack_preview_1,
            R.raw.sovs2_christmas_pack_floating_2 to R.raw.sovs2_christmas_pack_preview_2,
            R.raw.sovs2_christmas_pack_floating_3 to R.raw.sovs2_christmas_pack_preview_3,
            R.raw.sovs2_christmas_pack_floating_4 to R.raw.sovs2_christmas_pack_preview_4,
            R.raw.sovs2_christmas_pack_floating_5 to R.raw.sovs2_christmas_pack_preview_5,
            R.raw.sovs2_christmas_pack_floating_6 to R.raw.sovs2_christmas_pack_preview_6,
            R.raw.sovs2_christmas_pack_floating_7 to R.raw.sovs2_christmas_pack_preview_7,
            R.raw.sovs2_christmas_pack_floating_8 to R.raw.sovs2_christmas_pack_preview_8,
            R.raw.sovs2_christmas_pack_floating_9 to R.raw.sovs2_christmas_pack_preview_9,
            R.raw.sovs2_christmas_pack_floating_10 to R.raw.sovs2_christmas_pack_preview_10,
            R.raw.sovs2_christmas_pack_floating_11 to R.raw.sovs2_christmas_pack_preview_11,
            R.raw.sovs2_christmas_pack_floating_12 to R.raw.sovs2_christmas_pack_preview_12,
            R.raw.sovs2_christmas_pack_floating_13 to R.raw.sovs2_christmas_pack_preview_13,
            R.raw.sovs2_christmas_pack_floating_14 to R.raw.sovs2_christmas_pack_preview_14,
            R.raw.sovs2_christmas_pack_floating_15 to R.raw.sovs2_christmas_pack_preview_15,
            R.raw.sovs2_christmas_pack_floating_16 to R.raw.sovs2_christmas_pack_preview_16,
            R.raw.sovs2_christmas_pack_floating_17 to R.raw.sovs2_christmas_pack_preview_17,
            R.raw.sovs2_christmas_pack_floating_18 to R.raw.sovs2_christmas_pack_preview_18,
        ).map {
            // toString on any of these items prints CHRISTMAS, so log output cannot tell them
            // apart.
            return@map SilhouetteItemImpl2(it, Pack.CHRISTMAS)
        }

        /**
         * Nineteen entries tagged SEOUL. Its floating_12 item reports getSilhouetteIndexInTab 12.
         * Its getSilhouetteTabIndex is whichever slot SEOUL holds in the current order, not its
         * place in this file.
         */
        val silhouetteArraySeoul: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_seoul_pack_floating_1 to R.raw.sovs2_seoul_pack_preview_1,
            R.raw.sovs2_seoul_pack_floating_2 to R.raw.sovs2_seoul_pack_preview_2,
            R.raw.sovs2_seoul_pack_floating_3 to R.raw.sovs2_seoul_pack_preview_3,
            R.raw.sovs2_seoul_pack_floating_4 to R.raw.sovs2_seoul_pack_preview_4,
            R.raw.sovs2_seoul_pack_floating_5 to R.raw.sovs2_seoul_pack_preview_5,
            R.raw.sovs2_seoul_pack_floating_6 to R.raw.sovs2_seoul_pack_preview_6,
            R.raw.sovs2_seoul_pack_floating_7 to R.raw.sovs2_seoul_pack_preview_7,
            R.raw.sovs2_seoul_pack_floating_8 to R.raw.sovs2_seoul_pack_preview_8,
            R.raw.sovs2_seoul_pack_floating_9 to R.raw.sovs2_seoul_pack_preview_9,
            R.raw.sovs2_seoul_pack_floating_10 to R.raw.sovs2_seoul_pack_preview_10,
            R.raw.sovs2_seoul_pack_floating_11 to R.raw.sovs2_seoul_pack_preview_11,
            R.raw.sovs2_seoul_pack_floating_12 to R.raw.sovs2_seoul_pack_preview_12,
            R.raw.sovs2_seoul_pack_floating_13 to R.raw.sovs2_seoul_pack_preview_13,
            R.raw.sovs2_seoul_pack_floating_14 to R.raw.sovs2_seoul_pack_preview_14,
            R.raw.sovs2_seoul_pack_floating_15 to R.raw.sovs2_seoul_pack_preview_15,
            R.raw.sovs2_seoul_pack_floating_16 to R.raw.sovs2_seoul_pack_preview_16,
            R.raw.sovs2_seoul_pack_floating_17 to R.raw.sovs2_seoul_pack_preview_17,
            R.raw.sovs2_seoul_pack_floating_18 to R.raw.sovs2_seoul_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it, Pack.SEOUL)
        }

        /**
         * The last list mapped through the Pair constructor: 19 entries, tag OSAKA, returned by
         * the OSAKA branch.
         */
        val silhouetteArrayOsaka: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_osaka_pack_floating_1 to R.raw.sovs2_osaka_pack_preview_1,
            R.raw.sovs2_osaka_pack_floating_2 to R.raw.sovs2_osaka_pack_preview_2,
            R.raw.sovs2_osaka_pack_floating_3 to R.raw.sovs2_osaka_pack_preview_3,
            R.raw.sovs2_osaka_pack_floating_4 to R.raw.sovs2_osaka_pack_preview_4,
            R.raw.sovs2_osaka_pack_floating_5 to R.raw.sovs2_osaka_pack_preview_5,
            R.raw.sovs2_osaka_pack_floating_6 to R.raw.sovs2_osaka_pack_preview_6,
            R.raw.sovs2_osaka_pack_floating_7 to R.raw.sovs2_osaka_pack_preview_7,
            R.raw.sovs2_osaka_pack_floating_8 to R.raw.sovs2_osaka_pack_preview_8,
            R.raw.sovs2_osaka_pack_floating_9 to R.raw.sovs2_osaka_pack_preview_9,
            R.raw.sovs2_osaka_pack_floating_10 to R.raw.sovs2_osaka_pack_preview_10,
            R.raw.sovs2_osaka_pack_floating_11 to R.raw.sovs2_osaka_pack_preview_11,
            R.raw.sovs2_osaka_pack_floating_12 to R.raw.sovs2_osaka_pack_preview_12,
            R.raw.sovs2_osaka_pack_floating_13 to R.raw.sovs2_osaka_pack_preview_13,
            R.raw.sovs2_osaka_pack_floating_14 to R.raw.sovs2_osaka_pack_preview_14,
            R.raw.sovs2_osaka_pack_floating_15 to R.raw.sovs2_osaka_pack_preview_15,
            R.raw.sovs2_osaka_pack_floating_16 to R.raw.sovs2_osaka_pack_preview_16,
            R.raw.sovs2_osaka_pack_floating_17 to R.raw.sovs2_osaka_pack_preview_17,
            R.raw.sovs2_osaka_pack_floating_18 to R.raw.sovs2_osaka_pack_preview_18,
        ).map {
            // Each Pair keeps its two ids in order, so floating ids become resId and preview ids
            // become previewResId.
            return@map SilhouetteItemImpl2(it, Pack.OSAKA)
        }

        /**
         * From here on, lists are mapped with the (floating, preview, pack) constructor instead of
         * the Pair one. Both set resId from the first value and previewResId from the second, and
         * leave middleResId and tallResId null, so the items equal what the Pair form would build.
         */
        val silhouetteArrayParis: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_paris_pack_floating_1 to R.raw.sovs2_paris_pack_preview_1,
            R.raw.sovs2_paris_pack_floating_2 to R.raw.sovs2_paris_pack_preview_2,
            R.raw.sovs2_paris_pack_floating_3 to R.raw.sovs2_paris_pack_preview_3,
            R.raw.sovs2_paris_pack_floating_4 to R.raw.sovs2_paris_pack_preview_4,
            R.raw.sovs2_paris_pack_floating_5 to R.raw.sovs2_paris_pack_preview_5,
            R.raw.sovs2_paris_pack_floating_6 to R.raw.sovs2_paris_pack_preview_6,
            R.raw.sovs2_paris_pack_floating_7 to R.raw.sovs2_paris_pack_preview_7,
            R.raw.sovs2_paris_pack_floating_8 to R.raw.sovs2_paris_pack_preview_8,
            R.raw.sovs2_paris_pack_floating_9 to R.raw.sovs2_paris_pack_preview_9,
            R.raw.sovs2_paris_pack_floating_10 to R.raw.sovs2_paris_pack_preview_10,
            R.raw.sovs2_paris_pack_floating_11 to R.raw.sovs2_paris_pack_preview_11,
            R.raw.sovs2_paris_pack_floating_12 to R.raw.sovs2_paris_pack_preview_12,
            R.raw.sovs2_paris_pack_floating_13 to R.raw.sovs2_paris_pack_preview_13,
            R.raw.sovs2_paris_pack_floating_14 to R.raw.sovs2_paris_pack_preview_14,
            R.raw.sovs2_paris_pack_floating_15 to R.raw.sovs2_paris_pack_preview_15,
            R.raw.sovs2_paris_pack_floating_16 to R.raw.sovs2_paris_pack_preview_16,
            R.raw.sovs2_paris_pack_floating_17 to R.raw.sovs2_paris_pack_preview_17,
            R.raw.sovs2_paris_pack_floating_18 to R.raw.sovs2_paris_pack_preview_18,
        ).map {
            // Passing it.first and it.second picks the three-Int-style constructor (Int, Int,
            // Pack), not the Triple one.
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.PARIS)
        }

        /**
         * 19 entries tagged NEWYORK. getSilhouetteIndexInTab is a plain list position, so removing
         * an entry here shifts every later item's index by one.
         */
        val silhouetteArrayNewyork: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_newyork_pack_floating_1 to R.raw.sovs2_newyork_pack_preview_1,
            R.raw.sovs2_newyork_pack_floating_2 to R.raw.sovs2_newyork_pack_preview_2,
            R.raw.sovs2_newyork_pack_floating_3 to R.raw.sovs2_newyork_pack_preview_3,
            R.raw.sovs2_newyork_pack_floating_4 to R.raw.sovs2_newyork_pack_preview_4,
            R.raw.sovs2_newyork_pack_floating_5 to R.raw.sovs2_newyork_pack_preview_5,
            R.raw.sovs2_newyork_pack_floating_6 to R.raw.sovs2_newyork_pack_preview_6,
            R.raw.sovs2_newyork_pack_floating_7 to R.raw.sovs2_newyork_pack_preview_7,
            R.raw.sovs2_newyork_pack_floating_8 to R.raw.sovs2_newyork_pack_preview_8,
            R.raw.sovs2_newyork_pack_floating_9 to R.raw.sovs2_newyork_pack_preview_9,
            R.raw.sovs2_newyork_pack_floating_10 to R.raw.sovs2_newyork_pack_preview_10,
            R.raw.sovs2_newyork_pack_floating_11 to R.raw.sovs2_newyork_pack_preview_11,
            R.raw.sovs2_newyork_pack_floating_12 to R.raw.sovs2_newyork_pack_preview_12,
            R.raw.sovs2_newyork_pack_floating_13 to R.raw.sovs2_newyork_pack_preview_13,
            R.raw.sovs2_newyork_pack_floating_14 to R.raw.sovs2_newyork_pack_preview_14,
            R.raw.sovs2_newyork_pack_floating_15 to R.raw.sovs2_newyork_pack_preview_15,
            R.raw.sovs2_newyork_pack_floating_16 to R.raw.sovs2_newyork_pack_preview_16,
            R.raw.sovs2_newyork_pack_floating_17 to R.raw.sovs2_newyork_pack_preview_17,
            R.raw.sovs2_newyork_pack_floating_18 to R.raw.sovs2_newyork_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.NEWYORK)
        }

        /**
         * The list is named Roma, but its items carry Pack.ROME, and the ROME branch returns it.
         * The name saved for its slot is therefore ROME.
         */
        val silhouetteArrayRoma: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_roma_pack_floating_1 to R.raw.sovs2_roma_pack_preview_1,
            R.raw.sovs2_roma_pack_floating_2 to R.raw.sovs2_roma_pack_preview_2,
            R.raw.sovs2_roma_pack_floating_3 to R.raw.sovs2_roma_pack_preview_3,
            R.raw.sovs2_roma_pack_floating_4 to R.raw.sovs2_roma_pack_preview_4,
            R.raw.sovs2_roma_pack_floating_5 to R.raw.sovs2_roma_pack_preview_5,
            R.raw.sovs2_roma_pack_floating_6 to R.raw.sovs2_roma_pack_preview_6,
            R.raw.sovs2_roma_pack_floating_7 to R.raw.sovs2_roma_pack_preview_7,
            R.raw.sovs2_roma_pack_floating_8 to R.raw.sovs2_roma_pack_preview_8,
            R.raw.sovs2_roma_pack_floating_9 to R.raw.sovs2_roma_pack_preview_9,
            R.raw.sovs2_roma_pack_floating_10 to R.raw.sovs2_roma_pack_preview_10,
            R.raw.sovs2_roma_pack_floating_11 to R.raw.sovs2_roma_pack_preview_11,
            R.raw.sovs2_roma_pack_floating_12 to R.raw.sovs2_roma_pack_preview_12,
            R.raw.sovs2_roma_pack_floating_13 to R.raw.sovs2_roma_pack_preview_13,
            R.raw.sovs2_roma_pack_floating_14 to R.raw.sovs2_roma_pack_preview_14,
            R.raw.sovs2_roma_pack_floating_15 to R.raw.sovs2_roma_pack_preview_15,
            R.raw.sovs2_roma_pack_floating_16 to R.raw.sovs2_roma_pack_preview_16,
            R.raw.sovs2_roma_pack_floating_17 to R.raw.sovs2_roma_pack_preview_17,
            R.raw.sovs2_roma_pack_floating_18 to R.raw.sovs2_roma_pack_preview_18,
        ).map {
            // The tag here, ROME, must stay the constant whose branch returns this list. Otherwise
            // getCurrentPackWithIndex on its slot reports a different pack than the one that
            // loaded it.
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.ROME)
        }

        /**
         * 19 entries tagged FRIENDSHIP. The getAllPacks block it falls into, and so its fallback
         * slot, depends on Pack's free and non-free lists and on purchase state, not on this
         * declaration.
         */
        val silhouetteArrayFriendship: List<SilhouetteItem> = listOf<Pair<Int, Int>>(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_friendship_pack_floating_1 to R.raw.sovs2_friendship_pack_preview_1,
            R.raw.sovs2_friendship_pack_floating_2 to R.raw.sovs2_friendship_pack_preview_2,
            R.raw.sovs2_friendship_pack_floating_3 to R.raw.sovs2_friendship_pack_preview_3,
            R.raw.sovs2_friendship_pack_floating_4 to R.raw.sovs2_friendship_pack_preview_4,
            R.raw.sovs2_friendship_pack_floating_5 to R.raw.sovs2_friendship_pack_preview_5,
            R.raw.sovs2_friendship_pack_floating_6 to R.raw.sovs2_friendship_pack_preview_6,
            R.raw.sovs2_friendship_pack_floating_7 to R.raw.sovs2_friendship_pack_preview_7,
            R.raw.sovs2_friendship_pack_floating_8 to R.raw.sovs2_friendship_pack_preview_8,
            R.raw.sovs2_friendship_pack_floating_9 to R.raw.sovs2_friendship_pack_preview_9,
            R.raw.sovs2_friendship_pack_floating_10 to R.raw.sovs2_friendship_pack_preview_10,
            R.raw.sovs2_friendship_pack_floating_11 to R.raw.sovs2_friendship_pack_preview_11,
            R.raw.sovs2_friendship_pack_floating_12 to R.raw.sovs2_friendship_pack_preview_12,
            R.raw.sovs2_friendship_pack_floating_13 to R.raw.sovs2_friendship_pack_preview_13,
            R.raw.sovs2_friendship_pack_floating_14 to R.raw.sovs2_friendship_pack_preview_14,
            R.raw.sovs2_friendship_pack_floating_15 to R.raw.sovs2_friendship_pack_preview_15,
            R.raw.sovs2_friendship_pack_floating_16 to R.raw.sovs2_friendship_pack_preview_16,
            R.raw.sovs2_friendship_pack_floating_17 to R.raw.sovs2_friendship_pack_preview_17,
            R.raw.sovs2_friendship_pack_floating_18 to R.raw.sovs2_friendship_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.FRIENDSHIP)
        }

        /**
         * From Jeju on, listOf has no explicit type argument. The element type is still inferred
         * as Pair<Int, Int> from the `to` expressions, so the map lambda sees the same types.
         */
        val silhouetteArrayJeju: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_jeju_pack_floating_1 to R.raw.sovs2_jeju_pack_preview_1,
            R.raw.sovs2_jeju_pack_floating_2 to R.raw.sovs2_jeju_pack_preview_2,
            R.raw.sovs2_jeju_pack_floating_3 to R.raw.sovs2_jeju_pack_preview_3,
            R.raw.sovs2_jeju_pack_floating_4 to R.raw.sovs2_jeju_pack_preview_4,
            R.raw.sovs2_jeju_pack_floating_5 to R.raw.sovs2_jeju_pack_preview_5,
            R.raw.sovs2_jeju_pack_floating_6 to R.raw.sovs2_jeju_pack_preview_6,
            R.raw.sovs2_jeju_pack_floating_7 to R.raw.sovs2_jeju_pack_preview_7,
            R.raw.sovs2_jeju_pack_floating_8 to R.raw.sovs2_jeju_pack_preview_8,
            R.raw.sovs2_jeju_pack_floating_9 to R.raw.sovs2_jeju_pack_preview_9,
            R.raw.sovs2_jeju_pack_floating_10 to R.raw.sovs2_jeju_pack_preview_10,
            R.raw.sovs2_jeju_pack_floating_11 to R.raw.sovs2_jeju_pack_preview_11,
            R.raw.sovs2_jeju_pack_floating_12 to R.raw.sovs2_jeju_pack_preview_12,
            R.raw.sovs2_jeju_pack_floating_13 to R.raw.sovs2_jeju_pack_preview_13,
            R.raw.sovs2_jeju_pack_floating_14 to R.raw.sovs2_jeju_pack_preview_14,
            R.raw.sovs2_jeju_pack_floating_15 to R.raw.sovs2_jeju_pack_preview_15,
            R.raw.sovs2_jeju_pack_floating_16 to R.raw.sovs2_jeju_pack_preview_16,
            R.raw.sovs2_jeju_pack_floating_17 to R.raw.sovs2_jeju_pack_preview_17,
            R.raw.sovs2_jeju_pack_floating_18 to R.raw.sovs2_jeju_pack_preview_18,
        ).map {
            // Tagged JEJU. An item built elsewhere with the same two ids and Pack.JEJU equals the
            // one here and is found by the index scans.
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.JEJU)
        }

        /**
         * 19 entries tagged LONDON. Like every fixed list, it is exposed as a read-only List built
         * once at companion init.
         */
        val silhouetteArrayLondon: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_london_pack_floating_1 to R.raw.sovs2_london_pack_preview_1,
            R.raw.sovs2_london_pack_floating_2 to R.raw.sovs2_london_pack_preview_2,
            R.raw.sovs2_london_pack_floating_3 to R.raw.sovs2_london_pack_preview_3,
            R.raw.sovs2_london_pack_floating_4 to R.raw.sovs2_london_pack_preview_4,
            R.raw.sovs2_london_pack_floating_5 to R.raw.sovs2_london_pack_preview_5,
            R.raw.sovs2_london_pack_floating_6 to R.raw.sovs2_london_pack_preview_6,
            R.raw.sovs2_london_pack_floating_7 to R.raw.sovs2_london_pack_preview_7,
            R.raw.sovs2_london_pack_floating_8 to R.raw.sovs2_london_pack_preview_8,
            R.raw.sovs2_london_pack_floating_9 to R.raw.sovs2_london_pack_preview_9,
            R.raw.sovs2_london_pack_floating_10 to R.raw.sovs2_london_pack_preview_10,
            R.raw.sovs2_london_pack_floating_11 to R.raw.sovs2_london_pack_preview_11,
            R.raw.sovs2_london_pack_floating_12 to R.raw.sovs2_london_pack_preview_12,
            R.raw.sovs2_london_pack_floating_13 to R.raw.sovs2_london_pack_preview_13,
            R.raw.sovs2_london_pack_floating_14 to R.raw.sovs2_london_pack_preview_14,
            R.raw.sovs2_london_pack_floating_15 to R.raw.sovs2_london_pack_preview_15,
            R.raw.sovs2_london_pack_floating_16 to R.raw.sovs2_london_pack_preview_16,
            R.raw.sovs2_london_pack_floating_17 to R.raw.sovs2_london_pack_preview_17,
            R.raw.sovs2_london_pack_floating_18 to R.raw.sovs2_london_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.LONDON)
        }

        /**
         * 19 entries tagged BASIC, reached through the BASIC branch. Its placeholder's pack field,
         * BASIC, is what savePackSequence stores for the slot holding it.
         */
        val silhouetteArrayBasic: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_basic_pack_floating_1 to R.raw.sovs2_basic_pack_preview_1,
            R.raw.sovs2_basic_pack_floating_2 to R.raw.sovs2_basic_pack_preview_2,
            R.raw.sovs2_basic_pack_floating_3 to R.raw.sovs2_basic_pack_preview_3,
            R.raw.sovs2_basic_pack_floating_4 to R.raw.sovs2_basic_pack_preview_4,
            R.raw.sovs2_basic_pack_floating_5 to R.raw.sovs2_basic_pack_preview_5,
            R.raw.sovs2_basic_pack_floating_6 to R.raw.sovs2_basic_pack_preview_6,
            R.raw.sovs2_basic_pack_floating_7 to R.raw.sovs2_basic_pack_preview_7,
            R.raw.sovs2_basic_pack_floating_8 to R.raw.sovs2_basic_pack_preview_8,
            R.raw.sovs2_basic_pack_floating_9 to R.raw.sovs2_basic_pack_preview_9,
            R.raw.sovs2_basic_pack_floating_10 to R.raw.sovs2_basic_pack_preview_10,
            R.raw.sovs2_basic_pack_floating_11 to R.raw.sovs2_basic_pack_preview_11,
            R.raw.sovs2_basic_pack_floating_12 to R.raw.sovs2_basic_pack_preview_12,
            R.raw.sovs2_basic_pack_floating_13 to R.raw.sovs2_basic_pack_preview_13,
            R.raw.sovs2_basic_pack_floating_14 to R.raw.sovs2_basic_pack_preview_14,
            R.raw.sovs2_basic_pack_floating_15 to R.raw.sovs2_basic_pack_preview_15,
            R.raw.sovs2_basic_pack_floating_16 to R.raw.sovs2_basic_pack_preview_16,
            R.raw.sovs2_basic_pack_floating_17 to R.raw.sovs2_basic_pack_preview_17,
            R.raw.sovs2_basic_pack_floating_18 to R.raw.sovs2_basic_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.BASIC)
        }

        /**
         * 19 entries tagged KISS. An item with kiss floating_9, preview_9 and pack KISS is found
         * at index 9. The same ids with another pack are not found here.
         */
        val silhouetteArrayKiss: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_kiss_pack_floating_1 to R.raw.sovs2_kiss_pack_preview_1,
            R.raw.sovs2_kiss_pack_floating_2 to R.raw.sovs2_kiss_pack_preview_2,
            R.raw.sovs2_kiss_pack_floating_3 to R.raw.sovs2_kiss_pack_preview_3,
            R.raw.sovs2_kiss_pack_floating_4 to R.raw.sovs2_kiss_pack_preview_4,
            R.raw.sovs2_kiss_pack_floating_5 to R.raw.sovs2_kiss_pack_preview_5,
            R.raw.sovs2_kiss_pack_floating_6 to R.raw.sovs2_kiss_pack_preview_6,
            R.raw.sovs2_kiss_pack_floating_7 to R.raw.sovs2_kiss_pack_preview_7,
            R.raw.sovs2_kiss_pack_floating_8 to R.raw.sovs2_kiss_pack_preview_8,
            R.raw.sovs2_kiss_pack_floating_9 to R.raw.sovs2_kiss_pack_preview_9,
            R.raw.sovs2_kiss_pack_floating_10 to R.raw.sovs2_kiss_pack_preview_10,
            R.raw.sovs2_kiss_pack_floating_11 to R.raw.sovs2_kiss_pack_preview_11,
            R.raw.sovs2_kiss_pack_floating_12 to R.raw.sovs2_kiss_pack_preview_12,
            R.raw.sovs2_kiss_pack_floating_13 to R.raw.sovs2_kiss_pack_preview_13,
            R.raw.sovs2_kiss_pack_floating_14 to R.raw.sovs2_kiss_pack_preview_14,
            R.raw.sovs2_kiss_pack_floating_15 to R.raw.sovs2_kiss_pack_preview_15,
            R.raw.sovs2_kiss_pack_floating_16 to R.raw.sovs2_kiss_pack_preview_16,
            R.raw.sovs2_kiss_pack_floating_17 to R.raw.sovs2_kiss_pack_preview_17,
            R.raw.sovs2_kiss_pack_floating_18 to R.raw.sovs2_kiss_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.KISS)
        }

        /**
         * 19 entries tagged TWIN, in the same order: placeholder, then 1 to 18.
         */
        val silhouetteArrayTwin: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_twin_pack_floating_1 to R.raw.sovs2_twin_pack_preview_1,
            R.raw.sovs2_twin_pack_floating_2 to R.raw.sovs2_twin_pack_preview_2,
            R.raw.sovs2_twin_pack_floating_3 to R.raw.sovs2_twin_pack_preview_3,
            R.raw.sovs2_twin_pack_floating_4 to R.raw.sovs2_twin_pack_preview_4,
            R.raw.sovs2_twin_pack_floating_5 to R.raw.sovs2_twin_pack_preview_5,
            R.raw.sovs2_twin_pack_floating_6 to R.raw.sovs2_twin_pack_preview_6,
            R.raw.sovs2_twin_pack_floating_7 to R.raw.sovs2_twin_pack_preview_7,
            R.raw.sovs2_twin_pack_floating_8 to R.raw.sovs2_twin_pack_preview_8,
            R.raw.sovs2_twin_pack_floating_9 to R.raw.sovs2_twin_pack_preview_9,
            R.raw.sovs2_twin_pack_floating_10 to R.raw.sovs2_twin_pack_preview_10,
            R.raw.sovs2_twin_pack_floating_11 to R.raw.sovs2_twin_pack_preview_11,
            R.raw.sovs2_twin_pack_floating_12 to R.raw.sovs2_twin_pack_preview_12,
            R.raw.sovs2_twin_pack_floating_13 to R.raw.sovs2_twin_pack_preview_13,
            R.raw.sovs2_twin_pack_floating_14 to R.raw.sovs2_twin_pack_preview_14,
            R.raw.sovs2_twin_pack_floating_15 to R.raw.sovs2_twin_pack_preview_15,
            R.raw.sovs2_twin_pack_floating_16 to R.raw.sovs2_twin_pack_preview_16,
            R.raw.sovs2_twin_pack_floating_17 to R.raw.sovs2_twin_pack_preview_17,
            R.raw.sovs2_twin_pack_floating_18 to R.raw.sovs2_twin_pack_preview_18,
        ).map {
            // Items here get TWIN, so getArray on any of them returns this list as long as a slot
            // holds TWIN.
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.TWIN)
        }

        /**
         * These items use heart resources and carry Pack.HEART. The HEART branch returns this
         * list, so HEART is the name saved for its slot.
         */
        val silhouetteArrayFingerHeart: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_heart_pack_floating_1 to R.raw.sovs2_heart_pack_preview_1,
            R.raw.sovs2_heart_pack_floating_2 to R.raw.sovs2_heart_pack_preview_2,
            R.raw.sovs2_heart_pack_floating_3 to R.raw.sovs2_heart_pack_preview_3,
            R.raw.sovs2_heart_pack_floating_4 to R.raw.sovs2_heart_pack_preview_4,
            R.raw.sovs2_heart_pack_floating_5 to R.raw.sovs2_heart_pack_preview_5,
            R.raw.sovs2_heart_pack_floating_6 to R.raw.sovs2_heart_pack_preview_6,
            R.raw.sovs2_heart_pack_floating_7 to R.raw.sovs2_heart_pack_preview_7,
            R.raw.sovs2_heart_pack_floating_8 to R.raw.sovs2_heart_pack_preview_8,
            R.raw.sovs2_heart_pack_floating_9 to R.raw.sovs2_heart_pack_preview_9,
            R.raw.sovs2_heart_pack_floating_10 to R.raw.sovs2_heart_pack_preview_10,
            R.raw.sovs2_heart_pack_floating_11 to R.raw.sovs2_heart_pack_preview_11,
            R.raw.sovs2_heart_pack_floating_12 to R.raw.sovs2_heart_pack_preview_12,
            R.raw.sovs2_heart_pack_floating_13 to R.raw.sovs2_heart_pack_preview_13,
            R.raw.sovs2_heart_pack_floating_14 to R.raw.sovs2_heart_pack_preview_14,
            R.raw.sovs2_heart_pack_floating_15 to R.raw.sovs2_heart_pack_preview_15,
            R.raw.sovs2_heart_pack_floating_16 to R.raw.sovs2_heart_pack_preview_16,
            R.raw.sovs2_heart_pack_floating_17 to R.raw.sovs2_heart_pack_preview_17,
            R.raw.sovs2_heart_pack_floating_18 to R.raw.sovs2_heart_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.HEART)
        }

        /**
         * 19 entries tagged FAMILY, returned by the FAMILY branch.
         */
        val silhouetteArrayFamily: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_family_pack_floating_1 to R.raw.sovs2_family_pack_preview_1,
            R.raw.sovs2_family_pack_floating_2 to R.raw.sovs2_family_pack_preview_2,
            R.raw.sovs2_family_pack_floating_3 to R.raw.sovs2_family_pack_preview_3,
            R.raw.sovs2_family_pack_floating_4 to R.raw.sovs2_family_pack_preview_4,
            R.raw.sovs2_family_pack_floating_5 to R.raw.sovs2_family_pack_preview_5,
            R.raw.sovs2_family_pack_floating_6 to R.raw.sovs2_family_pack_preview_6,
            R.raw.sovs2_family_pack_floating_7 to R.raw.sovs2_family_pack_preview_7,
            R.raw.sovs2_family_pack_floating_8 to R.raw.sovs2_family_pack_preview_8,
            R.raw.sovs2_family_pack_floating_9 to R.raw.sovs2_family_pack_preview_9,
            R.raw.sovs2_family_pack_floating_10 to R.raw.sovs2_family_pack_preview_10,
            R.raw.sovs2_family_pack_floating_11 to R.raw.sovs2_family_pack_preview_11,
            R.raw.sovs2_family_pack_floating_12 to R.raw.sovs2_family_pack_preview_12,
            R.raw.sovs2_family_pack_floating_13 to R.raw.sovs2_family_pack_preview_13,
            R.raw.sovs2_family_pack_floating_14 to R.raw.sovs2_family_pack_preview_14,
            R.raw.sovs2_family_pack_floating_15 to R.raw.sovs2_family_pack_preview_15,
            R.raw.sovs2_family_pack_floating_16 to R.raw.sovs2_family_pack_preview_16,
            R.raw.sovs2_family_pack_floating_17 to R.raw.sovs2_family_pack_preview_17,
            R.raw.sovs2_family_pack_floating_18 to R.raw.sovs2_family_pack_preview_18,
            ).map {
            // This lambda has no return@map. Its last expression is its value, so the result
            // matches the other lists.
            SilhouetteItemImpl2(it.first, it.second, Pack.FAMILY)
        }

        /**
         * 19 entries tagged DOUBLE. getArray on its floating_18 item returns this list, and 18 is
         * its last index.
         */
        val silhouetteArrayDouble: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_double_pack_floating_1 to R.raw.sovs2_double_pack_preview_1,
            R.raw.sovs2_double_pack_floating_2 to R.raw.sovs2_double_pack_preview_2,
            R.raw.sovs2_double_pack_floating_3 to R.raw.sovs2_double_pack_preview_3,
            R.raw.sovs2_double_pack_floating_4 to R.raw.sovs2_double_pack_preview_4,
            R.raw.sovs2_double_pack_floating_5 to R.raw.sovs2_double_pack_preview_5,
            R.raw.sovs2_double_pack_floating_6 to R.raw.sovs2_double_pack_preview_6,
            R.raw.sovs2_double_pack_floating_7 to R.raw.sovs2_double_pack_preview_7,
            R.raw.sovs2_double_pack_floating_8 to R.raw.sovs2_double_pack_preview_8,
            R.raw.sovs2_double_pack_floating_9 to R.raw.sovs2_double_pack_preview_9,
            R.raw.sovs2_double_pack_floating_10 to R.raw.sovs2_double_pack_preview_10,
            R.raw.sovs2_double_pack_floating_11 to R.raw.sovs2_double_pack_preview_11,
            R.raw.sovs2_double_pack_floating_12 to R.raw.sovs2_double_pack_preview_12,
            R.raw.sovs2_double_pack_floating_13 to R.raw.sovs2_double_pack_preview_13,
            R.raw.sovs2_double_pack_floating_14 to R.raw.sovs2_double_pack_preview_14,
            R.raw.sovs2_double_pack_floating_15 to R.raw.sovs2_double_pack_preview_15,
            R.raw.sovs2_double_pack_floating_16 to R.raw.sovs2_double_pack_preview_16,
            R.raw.sovs2_double_pack_floating_17 to R.raw.sovs2_double_pack_preview_17,
            R.raw.sovs2_double_pack_floating_18 to R.raw.sovs2_double_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.DOUBLE)
        }

        /**
         * 19 entries tagged THREE. Its size bounds getSilhouetteIndexInTab for these items to 0
         * through 18.
         */
        val silhouetteArrayThree: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_three_pack_floating_1 to R.raw.sovs2_three_pack_preview_1,
            R.raw.sovs2_three_pack_floating_2 to R.raw.sovs2_three_pack_preview_2,
            R.raw.sovs2_three_pack_floating_3 to R.raw.sovs2_three_pack_preview_3,
            R.raw.sovs2_three_pack_floating_4 to R.raw.sovs2_three_pack_preview_4,
            R.raw.sovs2_three_pack_floating_5 to R.raw.sovs2_three_pack_preview_5,
            R.raw.sovs2_three_pack_floating_6 to R.raw.sovs2_three_pack_preview_6,
            R.raw.sovs2_three_pack_floating_7 to R.raw.sovs2_three_pack_preview_7,
            R.raw.sovs2_three_pack_floating_8 to R.raw.sovs2_three_pack_preview_8,
            R.raw.sovs2_three_pack_floating_9 to R.raw.sovs2_three_pack_preview_9,
            R.raw.sovs2_three_pack_floating_10 to R.raw.sovs2_three_pack_preview_10,
            R.raw.sovs2_three_pack_floating_11 to R.raw.sovs2_three_pack_preview_11,
            R.raw.sovs2_three_pack_floating_12 to R.raw.sovs2_three_pack_preview_12,
            R.raw.sovs2_three_pack_floating_13 to R.raw.sovs2_three_pack_preview_13,
            R.raw.sovs2_three_pack_floating_14 to R.raw.sovs2_three_pack_preview_14,
            R.raw.sovs2_three_pack_floating_15 to R.raw.sovs2_three_pack_preview_15,
            R.raw.sovs2_three_pack_floating_16 to R.raw.sovs2_three_pack_preview_16,
            R.raw.sovs2_three_pack_floating_17 to R.raw.sovs2_three_pack_preview_17,
            R.raw.sovs2_three_pack_floating_18 to R.raw.sovs2_three_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.THREE)
        }

        /**
         * 19 entries tagged FOURFOUR, returned by the FOURFOUR branch.
         */
        val silhouetteArrayFourFour: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_fourfour_pack_floating_1 to R.raw.sovs2_fourfour_pack_preview_1,
            R.raw.sovs2_fourfour_pack_floating_2 to R.raw.sovs2_fourfour_pack_preview_2,
            R.raw.sovs2_fourfour_pack_floating_3 to R.raw.sovs2_fourfour_pack_preview_3,
            R.raw.sovs2_fourfour_pack_floating_4 to R.raw.sovs2_fourfour_pack_preview_4,
            R.raw.sovs2_fourfour_pack_floating_5 to R.raw.sovs2_fourfour_pack_preview_5,
            R.raw.sovs2_fourfour_pack_floating_6 to R.raw.sovs2_fourfour_pack_preview_6,
            R.raw.sovs2_fourfour_pack_floating_7 to R.raw.sovs2_fourfour_pack_preview_7,
            R.raw.sovs2_fourfour_pack_floating_8 to R.raw.sovs2_fourfour_pack_preview_8,
            R.raw.sovs2_fourfour_pack_floating_9 to R.raw.sovs2_fourfour_pack_preview_9,
            R.raw.sovs2_fourfour_pack_floating_10 to R.raw.sovs2_fourfour_pack_preview_10,
            R.raw.sovs2_fourfour_pack_floating_11 to R.raw.sovs2_fourfour_pack_preview_11,
            R.raw.sovs2_fourfour_pack_floating_12 to R.raw.sovs2_fourfour_pack_preview_12,
            R.raw.sovs2_fourfour_pack_floating_13 to R.raw.sovs2_fourfour_pack_preview_13,
            R.raw.sovs2_fourfour_pack_floating_14 to R.raw.sovs2_fourfour_pack_preview_14,
            R.raw.sovs2_fourfour_pack_floating_15 to R.raw.sovs2_fourfour_pack_preview_15,
            R.raw.sovs2_fourfour_pack_floating_16 to R.raw.sovs2_fourfour_pack_preview_16,
            R.raw.sovs2_fourfour_pack_floating_17 to R.raw.sovs2_fourfour_pack_preview_17,
            R.raw.sovs2_fourfour_pack_floating_18 to R.raw.sovs2_fourfour_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.FOURFOUR)
        }

        /**
         * 19 entries tagged ENERGY. toString on any of them prints ENERGY.
         */
        val silhouetteArrayEnergy: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_energy_pack_floating_1 to R.raw.sovs2_energy_pack_preview_1,
            R.raw.sovs2_energy_pack_floating_2 to R.raw.sovs2_energy_pack_preview_2,
            R.raw.sovs2_energy_pack_floating_3 to R.raw.sovs2_energy_pack_preview_3,
            R.raw.sovs2_energy_pack_floating_4 to R.raw.sovs2_energy_pack_preview_4,
            R.raw.sovs2_energy_pack_floating_5 to R.raw.sovs2_energy_pack_preview_5,
            R.raw.sovs2_energy_pack_floating_6 to R.raw.sovs2_energy_pack_preview_6,
            R.raw.sovs2_energy_pack_floating_7 to R.raw.sovs2_energy_pack_preview_7,
            R.raw.sovs2_energy_pack_floating_8 to R.raw.sovs2_energy_pack_preview_8,
            R.raw.sovs2_energy_pack_floating_9 to R.raw.sovs2_energy_pack_preview_9,
            R.raw.sovs2_energy_pack_floating_10 to R.raw.sovs2_energy_pack_preview_10,
            R.raw.sovs2_energy_pack_floating_11 to R.raw.sovs2_energy_pack_preview_11,
            R.raw.sovs2_energy_pack_floating_12 to R.raw.sovs2_energy_pack_preview_12,
            R.raw.sovs2_energy_pack_floating_13 to R.raw.sovs2_energy_pack_preview_13,
            R.raw.sovs2_energy_pack_floating_14 to R.raw.sovs2_energy_pack_preview_14,
            R.raw.sovs2_energy_pack_floating_15 to R.raw.sovs2_energy_pack_preview_15,
            R.raw.sovs2_energy_pack_floating_16 to R.raw.sovs2_energy_pack_preview_16,
            R.raw.sovs2_energy_pack_floating_17 to R.raw.sovs2_energy_pack_preview_17,
            R.raw.sovs2_energy_pack_floating_18 to R.raw.sovs2_energy_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.ENERGY)
        }

        /**
         * Built from flower resources, tagged CHERRYBLOSSOM and returned by that branch. The
         * resource names and the tag differ, but only the tag's name is ever passed to
         * sp.putString.
         */
        val silhouetteArrayCherryBlossom: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_flower_pack_floating_1 to R.raw.sovs2_flower_pack_preview_1,
            R.raw.sovs2_flower_pack_floating_2 to R.raw.sovs2_flower_pack_preview_2,
            R.raw.sovs2_flower_pack_floating_3 to R.raw.sovs2_flower_pack_preview_3,
            R.raw.sovs2_flower_pack_floating_4 to R.raw.sovs2_flower_pack_preview_4,
            R.raw.sovs2_flower_pack_floating_5 to R.raw.sovs2_flower_pack_preview_5,
            R.raw.sovs2_flower_pack_floating_6 to R.raw.sovs2_flower_pack_preview_6,
            R.raw.sovs2_flower_pack_floating_7 to R.raw.sovs2_flower_pack_preview_7,
            R.raw.sovs2_flower_pack_floating_8 to R.raw.sovs2_flower_pack_preview_8,
            R.raw.sovs2_flower_pack_floating_9 to R.raw.sovs2_flower_pack_preview_9,
            R.raw.sovs2_flower_pack_floating_10 to R.raw.sovs2_flower_pack_preview_10,
            R.raw.sovs2_flower_pack_floating_11 to R.raw.sovs2_flower_pack_preview_11,
            R.raw.sovs2_flower_pack_floating_12 to R.raw.sovs2_flower_pack_preview_12,
            R.raw.sovs2_flower_pack_floating_13 to R.raw.sovs2_flower_pack_preview_13,
            R.raw.sovs2_flower_pack_floating_14 to R.raw.sovs2_flower_pack_preview_14,
            R.raw.sovs2_flower_pack_floating_15 to R.raw.sovs2_flower_pack_preview_15,
            R.raw.sovs2_flower_pack_floating_16 to R.raw.sovs2_flower_pack_preview_16,
            R.raw.sovs2_flower_pack_floating_17 to R.raw.sovs2_flower_pack_preview_17,
            R.raw.sovs2_flower_pack_floating_18 to R.raw.sovs2_flower_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.CHERRYBLOSSOM)
        }

        /**
         * 19 entries tagged SOCCER.
         */
        val silhouetteArraySoccer: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_soccer_pack_floating_1 to R.raw.sovs2_soccer_pack_preview_1,
            R.raw.sovs2_soccer_pack_floating_2 to R.raw.sovs2_soccer_pack_preview_2,
            R.raw.sovs2_soccer_pack_floating_3 to R.raw.sovs2_soccer_pack_preview_3,
            R.raw.sovs2_soccer_pack_floating_4 to R.raw.sovs2_soccer_pack_preview_4,
            R.raw.sovs2_soccer_pack_floating_5 to R.raw.sovs2_soccer_pack_preview_5,
            R.raw.sovs2_soccer_pack_floating_6 to R.raw.sovs2_soccer_pack_preview_6,
            R.raw.sovs2_soccer_pack_floating_7 to R.raw.sovs2_soccer_pack_preview_7,
            R.raw.sovs2_soccer_pack_floating_8 to R.raw.sovs2_soccer_pack_preview_8,
            R.raw.sovs2_soccer_pack_floating_9 to R.raw.sovs2_soccer_pack_preview_9,
            R.raw.sovs2_soccer_pack_floating_10 to R.raw.sovs2_soccer_pack_preview_10,
            R.raw.sovs2_soccer_pack_floating_11 to R.raw.sovs2_soccer_pack_preview_11,
            R.raw.sovs2_soccer_pack_floating_12 to R.raw.sovs2_soccer_pack_preview_12,
            R.raw.sovs2_soccer_pack_floating_13 to R.raw.sovs2_soccer_pack_preview_13,
            R.raw.sovs2_soccer_pack_floating_14 to R.raw.sovs2_soccer_pack_preview_14,
            R.raw.sovs2_soccer_pack_floating_15 to R.raw.sovs2_soccer_pack_preview_15,
            R.raw.sovs2_soccer_pack_floating_16 to R.raw.sovs2_soccer_pack_preview_16,
            R.raw.sovs2_soccer_pack_floating_17 to R.raw.sovs2_soccer_pack_preview_17,
            R.raw.sovs2_soccer_pack_floating_18 to R.raw.sovs2_soccer_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.SOCCER)
        }

        /**
         * 19 entries tagged BARCELONA. The when below lists BARCELONA and SOCCER in a different
         * order than they are declared here, which does not matter because when matches by
         * constant, not by position.
         */
        val silhouetteArrayBarcelona: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_barcelona_pack_floating_1 to R.raw.sovs2_barcelona_pack_preview_1,
            R.raw.sovs2_barcelona_pack_floating_2 to R.raw.sovs2_barcelona_pack_preview_2,
            R.raw.sovs2_barcelona_pack_floating_3 to R.raw.sovs2_barcelona_pack_preview_3,
            R.raw.sovs2_barcelona_pack_floating_4 to R.raw.sovs2_barcelona_pack_preview_4,
            R.raw.sovs2_barcelona_pack_floating_5 to R.raw.sovs2_barcelona_pack_preview_5,
            R.raw.sovs2_barcelona_pack_floating_6 to R.raw.sovs2_barcelona_pack_preview_6,
            R.raw.sovs2_barcelona_pack_floating_7 to R.raw.sovs2_barcelona_pack_preview_7,
            R.raw.sovs2_barcelona_pack_floating_8 to R.raw.sovs2_barcelona_pack_preview_8,
            R.raw.sovs2_barcelona_pack_floating_9 to R.raw.sovs2_barcelona_pack_preview_9,
            R.raw.sovs2_barcelona_pack_floating_10 to R.raw.sovs2_barcelona_pack_preview_10,
            R.raw.sovs2_barcelona_pack_floating_11 to R.raw.sovs2_barcelona_pack_preview_11,
            R.raw.sovs2_barcelona_pack_floating_12 to R.raw.sovs2_barcelona_pack_preview_12,
            R.raw.sovs2_barcelona_pack_floating_13 to R.raw.sovs2_barcelona_pack_preview_13,
            R.raw.sovs2_barcelona_pack_floating_14 to R.raw.sovs2_barcelona_pack_preview_14,
            R.raw.sovs2_barcelona_pack_floating_15 to R.raw.sovs2_barcelona_pack_preview_15,
            R.raw.sovs2_barcelona_pack_floating_16 to R.raw.sovs2_barcelona_pack_preview_16,
            R.raw.sovs2_barcelona_pack_floating_17 to R.raw.sovs2_barcelona_pack_preview_17,
            R.raw.sovs2_barcelona_pack_floating_18 to R.raw.sovs2_barcelona_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.BARCELONA)
        }

        /**
         * 19 entries tagged AUTUMN, returned by the AUTUMN branch.
         */
        val silhouetteArrayAutumn: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_autumn_pack_floating_1 to R.raw.sovs2_autumn_pack_preview_1,
            R.raw.sovs2_autumn_pack_floating_2 to R.raw.sovs2_autumn_pack_preview_2,
            R.raw.sovs2_autumn_pack_floating_3 to R.raw.sovs2_autumn_pack_preview_3,
            R.raw.sovs2_autumn_pack_floating_4 to R.raw.sovs2_autumn_pack_preview_4,
            R.raw.sovs2_autumn_pack_floating_5 to R.raw.sovs2_autumn_pack_preview_5,
            R.raw.sovs2_autumn_pack_floating_6 to R.raw.sovs2_autumn_pack_preview_6,
            R.raw.sovs2_autumn_pack_floating_7 to R.raw.sovs2_autumn_pack_preview_7,
            R.raw.sovs2_autumn_pack_floating_8 to R.raw.sovs2_autumn_pack_preview_8,
            R.raw.sovs2_autumn_pack_floating_9 to R.raw.sovs2_autumn_pack_preview_9,
            R.raw.sovs2_autumn_pack_floating_10 to R.raw.sovs2_autumn_pack_preview_10,
            R.raw.sovs2_autumn_pack_floating_11 to R.raw.sovs2_autumn_pack_preview_11,
            R.raw.sovs2_autumn_pack_floating_12 to R.raw.sovs2_autumn_pack_preview_12,
            R.raw.sovs2_autumn_pack_floating_13 to R.raw.sovs2_autumn_pack_preview_13,
            R.raw.sovs2_autumn_pack_floating_14 to R.raw.sovs2_autumn_pack_preview_14,
            R.raw.sovs2_autumn_pack_floating_15 to R.raw.sovs2_autumn_pack_preview_15,
            R.raw.sovs2_autumn_pack_floating_16 to R.raw.sovs2_autumn_pack_preview_16,
            R.raw.sovs2_autumn_pack_floating_17 to R.raw.sovs2_autumn_pack_preview_17,
            R.raw.sovs2_autumn_pack_floating_18 to R.raw.sovs2_autumn_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.AUTUMN)
        }
        /**
         * 19 entries tagged PUPPY. Its placeholder is what getCurrentPackWithIndex reads to report
         * PUPPY for its slot.
         */
        val silhouetteArrayPuppy: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_puppy_pack_floating_1 to R.raw.sovs2_puppy_pack_preview_1,
            R.raw.sovs2_puppy_pack_floating_2 to R.raw.sovs2_puppy_pack_preview_2,
            R.raw.sovs2_puppy_pack_floating_3 to R.raw.sovs2_puppy_pack_preview_3,
            R.raw.sovs2_puppy_pack_floating_4 to R.raw.sovs2_puppy_pack_preview_4,
            R.raw.sovs2_puppy_pack_floating_5 to R.raw.sovs2_puppy_pack_preview_5,
            R.raw.sovs2_puppy_pack_floating_6 to R.raw.sovs2_puppy_pack_preview_6,
            R.raw.sovs2_puppy_pack_floating_7 to R.raw.sovs2_puppy_pack_preview_7,
            R.raw.sovs2_puppy_pack_floating_8 to R.raw.sovs2_puppy_pack_preview_8,
            R.raw.sovs2_puppy_pack_floating_9 to R.raw.sovs2_puppy_pack_preview_9,
            R.raw.sovs2_puppy_pack_floating_10 to R.raw.sovs2_puppy_pack_preview_10,
            R.raw.sovs2_puppy_pack_floating_11 to R.raw.sovs2_puppy_pack_preview_11,
            R.raw.sovs2_puppy_pack_floating_12 to R.raw.sovs2_puppy_pack_preview_12,
            R.raw.sovs2_puppy_pack_floating_13 to R.raw.sovs2_puppy_pack_preview_13,
            R.raw.sovs2_puppy_pack_floating_14 to R.raw.sovs2_puppy_pack_preview_14,
            R.raw.sovs2_puppy_pack_floating_15 to R.raw.sovs2_puppy_pack_preview_15,
            R.raw.sovs2_puppy_pack_floating_16 to R.raw.sovs2_puppy_pack_preview_16,
            R.raw.sovs2_puppy_pack_floating_17 to R.raw.sovs2_puppy_pack_preview_17,
            R.raw.sovs2_puppy_pack_floating_18 to R.raw.sovs2_puppy_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.PUPPY)
        }
        /**
         * Built from cat resources; the list is named Catty and its items carry Pack.KITTY. The
         * KITTY branch returns it, so KITTY is the name saved for its slot.
         */
        val silhouetteArrayCatty: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_cat_pack_floating_1 to R.raw.sovs2_cat_pack_preview_1,
            R.raw.sovs2_cat_pack_floating_2 to R.raw.sovs2_cat_pack_preview_2,
            R.raw.sovs2_cat_pack_floating_3 to R.raw.sovs2_cat_pack_preview_3,
            R.raw.sovs2_cat_pack_floating_4 to R.raw.sovs2_cat_pack_preview_4,
            R.raw.sovs2_cat_pack_floating_5 to R.raw.sovs2_cat_pack_preview_5,
            R.raw.sovs2_cat_pack_floating_6 to R.raw.sovs2_cat_pack_preview_6,
            R.raw.sovs2_cat_pack_floating_7 to R.raw.sovs2_cat_pack_preview_7,
            R.raw.sovs2_cat_pack_floating_8 to R.raw.sovs2_cat_pack_preview_8,
            R.raw.sovs2_cat_pack_floating_9 to R.raw.sovs2_cat_pack_preview_9,
            R.raw.sovs2_cat_pack_floating_10 to R.raw.sovs2_cat_pack_preview_10,
            R.raw.sovs2_cat_pack_floating_11 to R.raw.sovs2_cat_pack_preview_11,
            R.raw.sovs2_cat_pack_floating_12 to R.raw.sovs2_cat_pack_preview_12,
            R.raw.sovs2_cat_pack_floating_13 to R.raw.sovs2_cat_pack_preview_13,
            R.raw.sovs2_cat_pack_floating_14 to R.raw.sovs2_cat_pack_preview_14,
            R.raw.sovs2_cat_pack_floating_15 to R.raw.sovs2_cat_pack_preview_15,
            R.raw.sovs2_cat_pack_floating_16 to R.raw.sovs2_cat_pack_preview_16,
            R.raw.sovs2_cat_pack_floating_17 to R.raw.sovs2_cat_pack_preview_17,
            R.raw.sovs2_cat_pack_floating_18 to R.raw.sovs2_cat_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.KITTY)
        }
        /**
         * 19 entries tagged BUSAN, returned by the BUSAN branch.
         */
        val silhouetteArrayBusan: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_busan_pack_floating_1 to R.raw.sovs2_busan_pack_preview_1,
            R.raw.sovs2_busan_pack_floating_2 to R.raw.sovs2_busan_pack_preview_2,
            R.raw.sovs2_busan_pack_floating_3 to R.raw.sovs2_busan_pack_preview_3,
            R.raw.sovs2_busan_pack_floating_4 to R.raw.sovs2_busan_pack_preview_4,
            R.raw.sovs2_busan_pack_floating_5 to R.raw.sovs2_busan_pack_preview_5,
            R.raw.sovs2_busan_pack_floating_6 to R.raw.sovs2_busan_pack_preview_6,
            R.raw.sovs2_busan_pack_floating_7 to R.raw.sovs2_busan_pack_preview_7,
            R.raw.sovs2_busan_pack_floating_8 to R.raw.sovs2_busan_pack_preview_8,
            R.raw.sovs2_busan_pack_floating_9 to R.raw.sovs2_busan_pack_preview_9,
            R.raw.sovs2_busan_pack_floating_10 to R.raw.sovs2_busan_pack_preview_10,
            R.raw.sovs2_busan_pack_floating_11 to R.raw.sovs2_busan_pack_preview_11,
            R.raw.sovs2_busan_pack_floating_12 to R.raw.sovs2_busan_pack_preview_12,
            R.raw.sovs2_busan_pack_floating_13 to R.raw.sovs2_busan_pack_preview_13,
            R.raw.sovs2_busan_pack_floating_14 to R.raw.sovs2_busan_pack_preview_14,
            R.raw.sovs2_busan_pack_floating_15 to R.raw.sovs2_busan_pack_preview_15,
            R.raw.sovs2_busan_pack_floating_16 to R.raw.sovs2_busan_pack_preview_16,
            R.raw.sovs2_busan_pack_floating_17 to R.raw.sovs2_busan_pack_preview_17,
            R.raw.sovs2_busan_pack_floating_18 to R.raw.sovs2_busan_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.BUSAN)
        }
        /**
         * 19 entries tagged LA, returned by the LA branch.
         */
        val silhouetteArrayLA: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_la_pack_floating_1 to R.raw.sovs2_la_pack_preview_1,
            R.raw.sovs2_la_pack_floating_2 to R.raw.sovs2_la_pack_preview_2,
            R.raw.sovs2_la_pack_floating_3 to R.raw.sovs2_la_pack_preview_3,
            R.raw.sovs2_la_pack_floating_4 to R.raw.sovs2_la_pack_preview_4,
            R.raw.sovs2_la_pack_floating_5 to R.raw.sovs2_la_pack_preview_5,
            R.raw.sovs2_la_pack_floating_6 to R.raw.sovs2_la_pack_preview_6,
            R.raw.sovs2_la_pack_floating_7 to R.raw.sovs2_la_pack_preview_7,
            R.raw.sovs2_la_pack_floating_8 to R.raw.sovs2_la_pack_preview_8,
            R.raw.sovs2_la_pack_floating_9 to R.raw.sovs2_la_pack_preview_9,
            R.raw.sovs2_la_pack_floating_10 to R.raw.sovs2_la_pack_preview_10,
            R.raw.sovs2_la_pack_floating_11 to R.raw.sovs2_la_pack_preview_11,
            R.raw.sovs2_la_pack_floating_12 to R.raw.sovs2_la_pack_preview_12,
            R.raw.sovs2_la_pack_floating_13 to R.raw.sovs2_la_pack_preview_13,
            R.raw.sovs2_la_pack_floating_14 to R.raw.sovs2_la_pack_preview_14,
            R.raw.sovs2_la_pack_floating_15 to R.raw.sovs2_la_pack_preview_15,
            R.raw.sovs2_la_pack_floating_16 to R.raw.sovs2_la_pack_preview_16,
            R.raw.sovs2_la_pack_floating_17 to R.raw.sovs2_la_pack_preview_17,
            R.raw.sovs2_la_pack_floating_18 to R.raw.sovs2_la_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.LA)
        }
        /**
         * The last list declared: 19 entries tagged SHANGHAI. Properties initialize in order, so
         * this list exists before silhouetteArrays can be read.
         */
        val silhouetteArrayShangHai: List<SilhouetteItem> = listOf(
            R.drawable.none_margin to R.drawable.none_margin,
            R.raw.sovs2_shanghai_pack_floating_1 to R.raw.sovs2_shanghai_pack_preview_1,
            R.raw.sovs2_shanghai_pack_floating_2 to R.raw.sovs2_shanghai_pack_preview_2,
            R.raw.sovs2_shanghai_pack_floating_3 to R.raw.sovs2_shanghai_pack_preview_3,
            R.raw.sovs2_shanghai_pack_floating_4 to R.raw.sovs2_shanghai_pack_preview_4,
            R.raw.sovs2_shanghai_pack_floating_5 to R.raw.sovs2_shanghai_pack_preview_5,
            R.raw.sovs2_shanghai_pack_floating_6 to R.raw.sovs2_shanghai_pack_preview_6,
            R.raw.sovs2_shanghai_pack_floating_7 to R.raw.sovs2_shanghai_pack_preview_7,
            R.raw.sovs2_shanghai_pack_floating_8 to R.raw.sovs2_shanghai_pack_preview_8,
            R.raw.sovs2_shanghai_pack_floating_9 to R.raw.sovs2_shanghai_pack_preview_9,
            R.raw.sovs2_shanghai_pack_floating_10 to R.raw.sovs2_shanghai_pack_preview_10,
            R.raw.sovs2_shanghai_pack_floating_11 to R.raw.sovs2_shanghai_pack_preview_11,
            R.raw.sovs2_shanghai_pack_floating_12 to R.raw.sovs2_shanghai_pack_preview_12,
            R.raw.sovs2_shanghai_pack_floating_13 to R.raw.sovs2_shanghai_pack_preview_13,
            R.raw.sovs2_shanghai_pack_floating_14 to R.raw.sovs2_shanghai_pack_preview_14,
            R.raw.sovs2_shanghai_pack_floating_15 to R.raw.sovs2_shanghai_pack_preview_15,
            R.raw.sovs2_shanghai_pack_floating_16 to R.raw.sovs2_shanghai_pack_preview_16,
            R.raw.sovs2_shanghai_pack_floating_17 to R.raw.sovs2_shanghai_pack_preview_17,
            R.raw.sovs2_shanghai_pack_floating_18 to R.raw.sovs2_shanghai_pack_preview_18,
        ).map {
            return@map SilhouetteItemImpl2(it.first, it.second, Pack.SHANGHAI)
        }

        /**
         * Built on first read through Kotlin's default lazy, which synchronizes that first
         * computation. The saved order is read once here, and later writes to the keys do not
         * reload it. It holds exactly PACK_COUNT lists, one per slot, and its index is what
         * getSilhouetteTabIndex reports. Its type is the MutableList from createSilhouetteArrays,
         * which lets Collections.swap reorder it in place.
         */
        val silhouetteArrays by lazy {
            createSilhouetteArrays()
        }

        /**
         * toMutableList copies the list loadPackSequence returns into a mutable one, so swaps
         * change only that copy. The inner pack lists are still the shared companion lists, not
         * copies.
         */
        private fun createSilhouetteArrays() = loadPackSequence().toMutableList()

        /**
         * Maps a Pack to its list. The when is an expression with no else, so it must name every
         * Pack constant. Adding a constant to Pack stops compilation here until it gets a branch.
         * Slot readers call first(), so any pack placed into a slot needs a non-empty list.
         */
        fun getSilhouetteArrayWithPackName(pack: Pack): List<SilhouetteItem> {
            return when (pack) {
                // NONE gives an empty list. loadPackSequence reaches this branch only when a saved
                // name is NONE or getAllPacks yields NONE.
                Pack.NONE -> emptyList()
                // MY resolves to the favourites snapshot. It is the one list whose length comes
                // from stored data rather than from this file.
                Pack.MY -> silhouetteArrayMy
                Pack.SOVS -> silhouetteArraySovs
                Pack.SPYGENIUS -> silhouetteArraySpygenius
                Pack.CHRISTMAS -> silhouetteArrayChristmas
                Pack.WALLPAPER -> silhouetteArrayWallpaper
                Pack.SEOUL -> silhouetteArraySeoul
                Pack.SHANGHAI -> silhouetteArrayShangHai
                Pack.HONGKONG -> silhouetteArrayHongkong
                Pack.OSAKA -> silhouetteArrayOsaka
                Pack.FRIENDSHIP -> silhouetteArrayFriendship
                Pack.JEJU -> silhouetteArrayJeju
                Pack.NEWYORK -> silhouetteArrayNewyork
                Pack.ROME -> silhouetteArrayRoma
                Pack.BARCELONA -> silhouetteArrayBarcelona
                Pack.SOCCER -> silhouetteArraySoccer
                Pack.PARIS -> silhouetteArrayParis
                Pack.LONDON -> silhouetteArrayLondon
                Pack.BASIC -> silhouetteArrayBasic
                Pack.KISS -> silhouetteArrayKiss
                Pack.TWIN -> silhouetteArrayTwin
                Pack.HEART -> silhouetteArrayFingerHeart
                Pack.FAMILY -> silhouetteArrayFamily
                Pack.DOUBLE -> silhouetteArrayDouble
                Pack.THREE -> silhouetteArrayThree
                Pack.FOURFOUR -> silhouetteArrayFourFour
                Pack.ENERGY -> silhouetteArrayEnergy
                Pack.CHERRYBLOSSOM -> silhouetteArrayCherryBlossom
                Pack.AUTUMN -> silhouetteArrayAutumn
                Pack.GRADUATION -> silhouetteArrayGraduation
                Pack.PUPPY -> silhouetteArrayPuppy
                Pack.KITTY -> silhouetteArrayCatty
                Pack.BUSAN -> silhouetteArrayBusan
                Pack.LA -> silhouetteArrayLA
            }

        }

        // Default packs first, then purchased, free and not yet purchased packs.
        fun getAllPacks(): List<Pack> {
            // MY and SOVS always lead. On a first run, with no saved order, slot 0 is MY and slot
            // 1 is SOVS.
            val defaultPacks = listOf(
                Pack.MY,
                Pack.SOVS
            )
            // Free packs are not checked against storeService. They go in as one block, in the
            // order getFreePack returns.
            val freePacks = Pack.getFreePack()
            // partition calls checkPurchased once per non-free pack on every getAllPacks call and
            // keeps each pack's relative order within both halves. Example: with non-free [A, B,
            // C] and only B purchased, the result is MY, SOVS, B, the free packs, then A, C.
            val (purchasedPacks, notPurchasedPacks) = Pack.getNotFreePack().partition {
                storeService.checkPurchased(it)
            }
            // List plus keeps duplicates. A pack returned by both getFreePack and getNotFreePack,
            // or equal to MY or SOVS, would appear twice and be counted twice in PACK_COUNT.
            return defaultPacks + purchasedPacks + freePacks + notPurchasedPacks
        }

        /**
         * Both indexes must lie in 0 until PACK_COUNT, or Collections.swap throws
         * IndexOutOfBoundsException before anything is saved. Equal indexes leave the order
         * unchanged but still rewrite every key. Example: slots [MY, SOVS, HONGKONG] with
         * swapTwoPack(0, 2) become [HONGKONG, SOVS, MY], then SEQUENCE_PACK_0 gets HONGKONG and
         * SEQUENCE_PACK_2 gets MY.
         */
        fun swapTwoPack(idx1: Int, idx2: Int) {
            // Reading silhouetteArrays here triggers the lazy load if nothing has read it yet, so
            // the swap always applies to the order loadPackSequence produced.
            java.util.Collections.swap(silhouetteArrays, idx1, idx2)
            // Saving right after the swap keeps the keys in step with the in-memory order. Without
            // it, the next loadPackSequence call would read the old order.
            savePackSequence()
        }

        /**
         * Writes all PACK_COUNT slots, not just the changed ones. For each index it takes the pack
         * of the slot's first item and passes its enum name to sp.putString under
         * SEQUENCE_PACK_<index>, the same key pattern loadPackSequence reads. It needs every slot
         * list to have a SilhouetteItemImpl2 first item, which the placeholder gives every fixed
         * list.
         */
        fun savePackSequence() {
            (0 until PACK_COUNT).forEach { idx ->
                ("SEQUENCE_PACK_${idx}").apply {
                    // pack.name is the enum constant's name, which Pack.valueOf in
                    // loadPackSequence turns back into the same constant. For example, the Roma
                    // slot is stored as ROME.
                    sp.putString(this, (silhouetteArrays[idx].first() as SilhouetteItemImpl2).pack.name)
                }
            }
        }

        /**
         * Returns one pack list per slot index, 0 until PACK_COUNT. It reads each key twice: first
         * to collect every parseable saved Pack, then to resolve each slot, where a valid name
         * picks that pack and anything else falls back. Example on a first run with no keys:
         * savedPacks is empty, every slot falls back, and slot i gets getAllPacks()[i], so the
         * order is exactly getAllPacks.
         */
        fun loadPackSequence(): List<List<SilhouetteItem>> {
            // A null from sp.getString becomes an empty string, which Pack.valueOf rejects just as
            // it rejects a name no longer in the enum. runCatching turns both cases into null and
            // mapNotNull drops them, so savedPacks holds only names that still parse.
            val savedPacks = (0 until PACK_COUNT).mapNotNull { runCatching { Pack.valueOf(sp.getString("SEQUENCE_PACK_${it}") ?: "") }.getOrNull() }
            // List minus removes every occurrence of each saved pack, leaving, in getAllPacks
            // order, the packs no key names. One iterator is shared across all slots, so each of
            // those packs is handed out at most once.
            val unsavedPacks = (getAllPacks() - savedPacks).iterator()
            return (0 until PACK_COUNT).map { idx ->
                ("SEQUENCE_PACK_${idx}").let { key ->
                    val pack = try {
                        // Same parse as in savedPacks. A valid name is used as is, even if another
                        // key holds the same pack, so duplicate saved names put the same list in
                        // two slots.
                        Pack.valueOf(sp.getString(key) ?: "")
                    }catch (e: Exception) {
                        // The fallback takes the next pack, in the current getAllPacks order, that
                        // no saved entry holds, so a pack added by an update gets the free place
                        // and no pack shows twice.
                        unsavedPacks.next()
                    }
                    // The chosen pack becomes its shared companion list. An empty list comes back
                    // only for NONE.
                    getSilhouetteArrayWithPackName(pack)
                }
            }.apply {
                // map over 0 until PACK_COUNT yields one element per index, so this size check
                // holds whenever it is reached. Kotlin's assert only throws when JVM assertions
                // are enabled.
                assert(this.size == PACK_COUNT)
            }
        }

        /**
         * Reads the pack of the slot's first item. index must lie in 0 until PACK_COUNT, or the
         * list lookup throws IndexOutOfBoundsException. After swapTwoPack(0, 2) from [MY, SOVS,
         * HONGKONG], index 0 returns HONGKONG.
         */
        fun getCurrentPackWithIndex(index: Int): Pack {
            // The cast holds for every list built here, since the companion only creates
            // SilhouetteItemImpl2 items.
            return (silhouetteArrays[index].first() as SilhouetteItemImpl2).pack
        }
    }

    /**
     * Takes resId, middleResId and tallResId from the triple in that order, so it is the only
     * constructor besides the primary one that can set the middle and tall ids.
     */
    constructor(
        triple: Triple<Int, Int?, Int?>,
        previewResId: Int,
        pack: Pack,
    ) : this(triple.first, triple.second, triple.third, previewResId, pack)

    /**
     * Pair form: first is the resId and second the preview, with middle and tall null. The lists
     * declared from Sovs through Osaka are mapped through this one.
     */
    constructor(
        pair: Pair<Int, Int>,
        pack: Pack,
    ) : this(pair.first, null, null, pair.second, pack)

    /**
     * Gives the same result as the Pair form for the same two ids. For example, (x, y, Pack.PARIS)
     * and (x to y, Pack.PARIS) build equal items. MY items and the lists from Paris on use it.
     */
    constructor(
        floating: Int,
        preview: Int,
        pack: Pack,
    ) : this(floating, null, null, preview, pack)

    /**
     * Scans slots in order and returns the index of the first slot whose list holds an item equal
     * to this one, or null if none does. With MY moved to slot 3, a favourite item returns 3. The
     * return inside the inline forEach leaves the whole method, not just the lambda.
     */
    override fun getSilhouetteTabIndex(): Int? {
        silhouetteArrays.forEach {
            if (it.indexOf(this) != -1) {
                // silhouetteArrays.indexOf compares lists by content, so it lands on the slot the
                // loop is on unless an earlier slot holds an equal list, as two slots with the
                // same pack would.
                return silhouetteArrays.indexOf(it)
            }
        }
        // Null when no slot holds an equal item, for example an item whose fields differ from
        // every listed item.
        return null
    }

    /**
     * Returns this item's position in the first slot that contains it. The placeholder is 0, and
     * numbered pack items match their resource suffix: a Paris floating_4 item returns 4 whichever
     * slot Paris occupies.
     */
    override fun getSilhouetteIndexInTab(): Int? {
        silhouetteArrays.forEach {
            val index = it.indexOf(this)
            if (index != -1) {
                return index
            }
        }
        // Null in exactly the cases where getSilhouetteTabIndex is null, since both scan the same
        // slots with the same equality.
        return null
    }

    /**
     * Returns the live slot list, not a copy, so a caller sees swapTwoPack changes made later. The
     * first call here may trigger the lazy load.
     */
    override fun getArrays(): List<List<SilhouetteItem>> {
        return silhouetteArrays
    }

    /**
     * Returns the pack list of the first slot holding this item, so this item's
     * getSilhouetteIndexInTab is a valid index into the result.
     */
    override fun getArray(): List<SilhouetteItem>? {
        silhouetteArrays.forEach {
            if (it.indexOf(this) != -1) {
                return it
            }
        }
        // Null in the same cases as the two index methods.
        return null
    }

    /**
     * Prints only the pack name in place of the data class form, so every item of one pack prints
     * the same: HONGKONG for all 19 Hongkong items.
     */
    override fun toString(): String {
        return pack.name
    }

}
