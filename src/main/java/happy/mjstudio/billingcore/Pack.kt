/*
 * Defines a fixed set of packs as an enum, each constant holding an id compared against StoreItem
 * ids plus free and active flags. Other pack lists are derived from those three fields or from
 * hand-written orderings. Ids and StoreItems become a Pack through getPackWithId, which only
 * searches active packs. Icon, preview, tab and location lookups then switch on that Pack.
 * Declaration order, store order and the full hand order all differ, so a position must be turned
 * back into a pack through the same list that produced it. Packs travel as Parcelables keyed by
 * the constant's name rather than its id.
 */
package happy.mjstudio.billingcore

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import happy.mjstudio.billingcore.data.StoreItem
import org.mjstudio.core.data.IPack

/**
 * Three constants share the empty id, so only the constant name is unique. isActive gates every
 * list built on getAllPacks, and isFree splits those into free packs and store packs.
 */
enum class Pack(
    override val id: String,
    override val isFree: Boolean,
    override val isActive: Boolean
) : Parcelable, IPack {
    /**
     * NONE is the only inactive constant, so getAllPacks and getPackWithId never return it, though
     * getSortAllPacks lists it explicitly.
     */
    NONE(
        id = "",
        isFree = true,
        isActive = false
    ),
    /**
     * MY and SOVS both have the empty id; getPackWithId("") returns MY because it is declared
     * first among active packs.
     */
    MY(
        id = "",
        isFree = true,
        isActive = true
    ),
    SOVS(
        id = "",
        isFree = true,
        isActive = true
    ),
    /**
     * SPYGENIUS is free yet has a non-empty id. getAllStorePacks and the id-based icon and preview
     * lookups exclude it, while getTabDrawableWithPack still handles it.
     */
    SPYGENIUS(
        id = "pack_spygenius",
        isFree = true,
        isActive = true
    ),
    CHRISTMAS(
        id = "pack_christmas",
        isFree = false,
        isActive = true
    ),
    WALLPAPER(
        id = "pack_wallpaper",
        isFree = false,
        isActive = true
    ),
    LA(
        id = "pack_la",
        isFree = false,
        isActive = true
    ),
    SHANGHAI(
        id = "pack_shanghai",
        isFree = false,
        isActive = true
    ),
    OSAKA(
        id = "pack_osaka",
        isFree = false,
        isActive = true
    ),
    HONGKONG(
        id = "pack_hongkong",
        isFree = false,
        isActive = true
    ),
    BUSAN(
        id = "pack_busan",
        isFree = false,
        isActive = true
    ),
    KITTY(
        id = "pack_kitty",
        isFree = false, isActive = true
    ),
    /**
     * KITTY's icon and tab resources use the name catty and its previews the name cat, so resource
     * names do not follow the constant name.
     */
    PUPPY(
        id = "pack_puppy",
        isFree = false,
        isActive = true
    ),
    AUTUMN(
        id = "pack_autumn",
        isFree = false,
        isActive = true
    ),
    GRADUATION(
        id = "pack_graduation",
        isFree = false,
        isActive = true
    ),
    SEOUL(
        id = "pack_seoul",
        isFree = false,
        isActive = true
    ),
    JEJU(
        id = "pack_jeju",
        isFree = false,
        isActive = true
    ),
    FRIENDSHIP(
        id = "pack_friendship",
        isFree = false,
        isActive = true
    ),
    BASIC(
        id = "pack_basic",
        isFree = false,
        isActive = true
    ),
    HEART(
        id = "pack_heart",
        isFree = false,
        isActive = true
    ),
    DOUBLE(
        id = "pack_double",
        isFree = false,
        isActive = true
    ),
    TWIN(
        id = "pack_twin",
        isFree = false,
        isActive = true
    ),
    FAMILY(
        id = "pack_family",
        isFree = false,
        isActive = true
    ),
    PARIS(
        id = "pack_paris",
        isFree = false,
        isActive = true
    ),
    LONDON(
        id = "pack_london",
        isFree = false,
        isActive = true
    ),
    ROME(
        id = "pack_roma",
        isFree = false,
        isActive = true
    ),
    BARCELONA(
        id = "pack_barcelona",
        isFree = false,
        isActive = true
    ),
    NEWYORK(
        id = "pack_newyork",
        isFree = false,
        isActive = true
    ),
    CHERRYBLOSSOM(
        id = "pack_cherryblossom",
        isFree = false,
        isActive = true
    ),
    KISS(
        id = "pack_kiss",
        isFree = false,
        isActive = true
    ),
    THREE(
        id = "pack_three",
        isFree = false,
        isActive = true
    ),
    FOURFOUR(
        id = "pack_four",
        isFree = false,
        isActive = true
    ),
    SOCCER(
        id = "pack_football",
        isFree = false,
        isActive = true
    ),
    ENERGY(
        id = "pack_energy",
        isFree = false,
        isActive = true
    );

    /**
     * Returns the index in getSortAllStorePacks, not in declaration order: BASIC gives 0, HEART 1
     * and CHRISTMAS 26. Free or inactive packs are absent from that list, so they give -1.
     */
    fun getItemPositionInStore(): Int = getSortAllStorePacks().indexOf(this)

    /**
     * Maps an item position within a city pack to a place name, and several positions can share
     * one place, for example ROME positions 1 to 5 all give "Colosseum". Position 0, anything
     * above 18, and every pack without a branch here give null, so callers must handle a missing
     * label.
     */
    fun getLocationInfomation(position: Int): String? = when (this) {
        // Each city branch covers positions 1 through 18 with no gaps, so items beyond 18 would
        // need new cases or they show no location.
        SEOUL -> when (position) {
            1, 2, 3 -> "Kyungbokgung Palace"
            4, 5 -> "Changgyeonggung Palace"
            6, 7 -> "Bukchon Hanok Village"
            8, 9 -> "Naksan Park"
            10 -> "Ihwa Mural Village"
            11, 12 -> "Namsan Seoul Tower"
            13, 14 -> "Myungdong Cathedral"
            15, 16 -> "Olympic Park"
            17 -> "Yeouido Hangang Park"
            18 -> "Banpo Hangang Park"
            else -> null
        }
        JEJU -> when (position) {
            1 -> "Seongsan Ilchulbong"
            2, 3 -> "Seopjikoji"
            4, 5, 6 -> "Gwangchigi Beach"
            7 -> "Sangumburi"
            8, 9 -> "Boromwat"
            10 -> "Beak-Yak-e Oreum"
            11 -> "Saebyul Oreum"
            12 -> "St. Isidor Ranch"
            13, 14 -> "The Morning Smile Farm"
            15, 16 -> "Suwolbong"
            17 -> "Hllasan"
            18 -> "Iho Tewoo Beach"
            else -> null
        }
        NEWYORK -> when (position) {
            1, 2, 3 -> "DUMBO, Brooklyn"
            4, 5 -> "Top of the Rock NYC"
            6, 7, 8, 9 -> "Brooklyn Bridge"
            10, 11 -> "Vessel"
            12, 13 -> "Love Statue"
            14, 15 -> "Central Park"
            16 -> "The High Line"
            17 -> "World Trade Center"
            18 -> "Roosevelt Island"
            else -> null
        }
        ROME -> when (position) {
            1, 2, 3, 4, 5 -> "Colosseum"
            6, 7 -> "Arch of Constantine"
            8, 9, 10 -> "Castel Sant'Angelo"
            11, 12 -> "Basilica di San Pietro"
            13, 14 -> "Fontana Di Trevi-Roma"
            15, 16 -> "Piazza Venezia"
            17 -> "Mouth of Truth"
            18 -> "Gelato"
            else -> null
        }
        OSAKA -> when (position) {
            1, 2, 3, 4 -> "Dotonbori Glico sign"
            5, 6 -> "Dotonbori"
            7, 8, 9, 10 -> "Osaka Castle"
            11, 12, 13 -> "Umeda Sky Building"
            14, 15, 16 -> "HEP FIVE"
            17 -> "Shinsekai"
            18 -> "Namba Station"
            else -> null
        }
        BARCELONA -> when (position) {
            1, 2, 3, 4 -> "Sagrada Familia"
            5, 6, 7, 8 -> "Park Güell"
            9, 10 -> "Casa Batlló"
            11 -> "Casa Mila"
            12, 13 -> "Bunkers del Cramel"
            14, 15 -> "Parc de Montjuic"
            16 -> "Plaza de Cataluna"
            17, 18 -> "Arc de Triomf"
            else -> null
        }
        PARIS -> when (position) {
            1, 2, 3, 4, 5, 6 -> "Tour Eiffel"
            7, 8 -> "Le musée du Louvre"
            9, 10, 11 -> "Palais Royal"
            12, 13 -> "Arc de Triomphe"
            14, 15 -> "Montmartre"
            16, 17 -> "Le Mont-Saint-Michel"
            18 -> "Musée d'Orsay"
            else -> null
        }
        LONDON -> when (position) {
            1, 2, 3, 4 -> "Tower Bridge"
            5, 6, 7 -> "London Eye"
            8 -> "Big Ben"
            9, 10 -> "Red Telephone Box"
            11, 12, 13 -> "Millennium Bridge"
            14, 15 -> "The Notting Hill Bookshop"
            16, 17 -> "Platform 9¾ at King's Cross Station"
            18 -> "The National Gallery"
            else -> null
        }
        BUSAN -> when (position) {
            1, 2, 3, 4 -> "The Bay 101"
            5, 6, 7 -> "Gwangalli Beach"
            8, 9 -> "Haeundae Beach"
            10, 11 -> "Gamcheon Culture Village"
            12, 13, 14 -> "Mipo Railway"
            15, 16 -> "Jukseong Church"
            17, 18 -> "Huinnyeoul Munhwa Maul"
            else -> null
        }
        LA -> when (position) {
            1 -> "Lake Hollywood Park"
            2, 3 -> "Paul Smith"
            4, 5 -> "Santa Monica"
            6, 7 -> "Urban Light"
            8 -> "Hollywood Walk of Frame"
            9 -> "Dolby Theater"
            10, 11, 12 -> "Griffith Observatory"
            13, 14 -> "Beverlly Hills"
            15, 16 -> "Getty Center"
            17 -> "UCLA"
            18 -> "Los Angeles"
            else -> null
        }
        SHANGHAI -> when (position) {
            1, 2 -> "Nanjing East Road"
            3, 4, 5, 6 -> "The Bund(Waitan)"
            7, 8 -> "Oriental Pearl TV Tower"
            9, 10, 11 -> "Zhujiajiao"
            12, 13, 14 -> "Yu Garden"
            15, 16 -> "Xintiaandi"
            17, 18 -> "Tianzifang"
            else -> null
        }
        else -> null
    }

    /**
     * Nothing special such as a file descriptor is written, so the contents mask is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the constant's name because ids are not unique (NONE, MY and SOVS all use the empty
     * string) while names are. Creator reads it back with valueOf, so renaming a constant stops
     * parcels written under the old name from being read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    /**
     * Rebuilds the constant from the single string written by writeToParcel; both sides must keep
     * to that one field.
     */
    class Creator : Parcelable.Creator<Pack> {
        /**
         * A null string fails the !! with a NullPointerException, and a name matching no constant
         * makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): Pack = valueOf(parcel.readString()!!)

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract allows.
         */
        override fun newArray(size: Int): Array<Pack?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        private val TAG = Pack::class.java.simpleName
        @JvmField
        val CREATOR: Parcelable.Creator<Pack> = Creator()

        /**
         * Tag words that getTagStringFromList swaps for a replacement string. Keys are matched
         * exactly and case-sensitively, so "korea" passes through unchanged.
         */
        val unicodeReplaceTexts = mapOf(
            "KOREA" to "\uD83C\uDDF0\uD83C\uDDF7",
            "BABY" to "\uD83D\uDC76",
            "SPAIN" to "\uD83C\uDDEA\uD83C\uDDF8",
            "FOOTBALL" to "\u26BD",
            "HEART" to "❤",
            "KISS" to "\uD83D\uDC8B",
            "LONDON" to "\uD83C\uDDEC\uD83C\uDDE7",
            "US" to "\uD83C\uDDFA\uD83C\uDDF8",
            "PARIS" to "\uD83C\uDDEB\uD83C\uDDF7",
            "ITALY" to "\uD83C\uDDEE\uD83C\uDDF9"
        )

        /**
         * Splits a description on commas, then turns each '.' inside a piece into ',', so a dot
         * stands for a literal comma within a tag: "a.b,c" gives ["a,b", "c"]. An empty
         * description gives one empty tag, not an empty list.
         */
        fun getTagListFromString(description: String): List<String> =
            description.split(",").map { it.replace('.', ',') }

        /**
         * Joins the entries into one string, each prefixed with '#' and followed by a space, after
         * swapping known words through unicodeReplaceTexts. ["trip", "BABY"] gives "#trip "
         * followed by '#', the BABY replacement and a space. A null or empty list gives "".
         */
        fun getTagStringFromList(rawList: List<String>?): String {
            var result = ""
            // The replacement lookup runs before the '#' is added, so the prefix sits in front of
            // the replacement, and entries are appended in list order.
            rawList?.map { raw ->
                if (unicodeReplaceTexts.containsKey(raw)) unicodeReplaceTexts[raw]!!
                else raw
            }?.map { raw ->
                result += "#$raw "
            }
            // Whenever the list is non-empty, the result ends with a space after the last tag.
            return result
        }

        /**
         * Only ids of active paid packs pass. Any other id, including the empty id and
         * "pack_spygenius" (SPYGENIUS is free), throws IllegalArgumentException before
         * getIconIdWithPack is reached. The !! after the check cannot fail because getPackWithId
         * searches a superset of the ids just checked.
         */
        @JvmStatic
        fun getIconIdWithId(id: String): Int =
            getAllPacks().filter { it.isActive && !it.isFree }.map { it.id }.let { storePackIds ->
                if (!storePackIds.contains(id))
                    throw IllegalArgumentException("No Matched Id in Packs")
                else
                    getPackWithId(id)!!
            }.let { pack ->
                getIconIdWithPack(pack)
            }

        /**
         * The when is a return expression, so it must cover every constant; adding a constant
         * without a branch here stops compilation. NONE, MY and SOVS throw instead of returning an
         * icon. BASIC maps to the heart icon and HEART to the finger-heart icon.
         */
        @JvmStatic
        fun getIconIdWithPack(pack: Pack): Int {
            return when (pack) {
                NONE, MY, SOVS -> throw IllegalArgumentException("No matched pack")
                CHRISTMAS -> R.drawable.store_detail_icon_christmas
                WALLPAPER -> R.drawable.store_detail_icon_wallpaper
                SEOUL -> R.drawable.store_detail_icon_seoul
                OSAKA -> R.drawable.store_detail_icon_osaka
                JEJU -> R.drawable.store_detail_icon_jeju
                FRIENDSHIP -> R.drawable.store_detail_icon_friendship
                NEWYORK -> R.drawable.store_detail_icon_newyork
                ROME -> R.drawable.store_detail_icon_roma
                CHERRYBLOSSOM -> R.drawable.store_detail_icon_cherryblossom
                SOCCER -> R.drawable.store_detail_icon_soccer
                BARCELONA -> R.drawable.store_detail_icon_barcelona
                PARIS -> R.drawable.store_detail_icon_paris
                LONDON -> R.drawable.store_detail_icon_london
                BASIC -> R.drawable.store_detail_icon_heart
                KISS -> R.drawable.store_detail_icon_kiss
                TWIN -> R.drawable.store_detail_icon_twin
                HEART -> R.drawable.store_detail_icon_finger_heart
                FAMILY -> R.drawable.store_detail_icon_family
                DOUBLE -> R.drawable.store_detail_icon_2
                THREE -> R.drawable.store_detail_icon_3
                FOURFOUR -> R.drawable.store_detail_icon_4
                ENERGY -> R.drawable.store_detail_icon_energy
                AUTUMN -> R.drawable.store_detail_icon_autumn
                PUPPY -> R.drawable.store_detail_icon_puppy
                KITTY -> R.drawable.store_detail_icon_catty
                BUSAN -> R.drawable.store_detail_icon_busan
                LA -> R.drawable.store_detail_icon_la
                SHANGHAI -> R.drawable.store_detail_icon_shanghai
                HONGKONG -> R.drawable.store_detail_icon_hongkong
                GRADUATION -> R.drawable.store_detail_icon_graduation
                SPYGENIUS -> R.drawable.store_detail_icon_spygenius
            }
        }

        /**
         * Uses the same gate as getIconIdWithId: an id outside the active paid packs throws
         * IllegalArgumentException, otherwise the matching pack's preview list is returned.
         */
        @JvmStatic
        fun getPreviewIdsWithId(id: String): List<Int> =
            getAllPacks().filter { it.isActive && !it.isFree }.map { it.id }.let { storePackIds ->
                if (!storePackIds.contains(id))
                    throw IllegalArgumentException("No Matched Id in Packs")
                else
                    getPackWithId(id)!!
            }.let { pack ->
                getPreviewIdsWithPack(pack)
            }

        /**
         * Every paid pack returns four raw resource ids in the listed order, and the numbers may
         * skip (PARIS uses previews 2, 9, 7 and 14). NONE, MY, SOVS and SPYGENIUS throw, so
         * SPYGENIUS has an icon but no preview. The exhaustive when must gain a branch for any new
         * constant.
         */
        @JvmStatic
        fun getPreviewIdsWithPack(pack: Pack): List<Int> {
            return when (pack) {
                NONE, MY, SOVS, SPYGENIUS -> throw IllegalArgumentException("No matched pack")
                HONGKONG -> listOf(
                    R.raw.sovs2_hongkong_pack_preview_1,
                    R.raw.sovs2_hongkong_pack_preview_2,
                    R.raw.sovs2_hongkong_pack_preview_3,
                    R.raw.sovs2_hongkong_pack_preview_4
                )
                GRADUATION -> listOf(
                    R.raw.sovs2_graduation_pack_preview_1,
                    R.raw.sovs2_graduation_pack_preview_2,
                    R.raw.sovs2_graduation_pack_preview_3,
                    R.raw.sovs2_graduation_pack_preview_4
                )
                CHRISTMAS -> listOf(
                    R.raw.sovs2_christmas_pack_preview_1,
                    R.raw.sovs2_christmas_pack_preview_2,
                    R.raw.sovs2_christmas_pack_preview_3,
                    R.raw.sovs2_christmas_pack_preview_4
                )
                WALLPAPER -> listOf(
                    R.raw.sovs2_wallpaper_pack_preview_1,
                    R.raw.sovs2_wallpaper_pack_preview_2,
                    R.raw.sovs2_wallpaper_pack_preview_3,
                    R.raw.sovs2_wallpaper_pack_preview_4
                )
                SEOUL -> listOf(
                    R.raw.sovs2_seoul_pack_preview_1,
                    R.raw.sovs2_seoul_pack_preview_2,
                    R.raw.sovs2_seoul_pack_preview_3,
                    R.raw.sovs2_seoul_pack_preview_4
                )
                OSAKA -> listOf(
                    R.raw.sovs2_osaka_pack_preview_1,
                    R.raw.sovs2_osaka_pack_preview_2,
                    R.raw.sovs2_osaka_pack_preview_3,
                    R.raw.sovs2_osaka_pack_preview_4
                )
                JEJU -> listOf(
                    R.raw.sovs2_jeju_pack_preview_1,
                    R.raw.sovs2_jeju_pack_preview_2,
                    R.raw.sovs2_jeju_pack_preview_3,
                    R.raw.sovs2_jeju_pack_preview_4
                )
                FRIENDSHIP -> listOf(
                    R.raw.sovs2_friendship_pack_preview_1,
                    R.raw.sovs2_friendship_pack_preview_2,
                    R.raw.sovs2_friendship_pack_preview_3,
                    R.raw.sovs2_friendship_pack_preview_4
                )
                NEWYORK -> listOf(
                    R.raw.sovs2_newyork_pack_preview_1,
                    R.raw.sovs2_newyork_pack_preview_2,
                    R.raw.sovs2_newyork_pack_preview_3,
                    R.raw.sovs2_newyork_pack_preview_4
                )
                ROME -> listOf(
                    R.raw.sovs2_roma_pack_preview_1,
                    R.raw.sovs2_roma_pack_preview_2,
                    R.raw.sovs2_roma_pack_preview_3,
                    R.raw.sovs2_roma_pack_preview_4
                )
                // CHERRYBLOSSOM previews come from the flower resources numbered 1, 2, 4 and 5.
                CHERRYBLOSSOM -> listOf(
                    R.raw.sovs2_flower_pack_preview_1,
                    R.raw.sovs2_flower_pack_preview_2,
                    R.raw.sovs2_flower_pack_preview_4,
                    R.raw.sovs2_flower_pack_preview_5
                )
                SOCCER -> listOf(
                    R.raw.sovs2_soccer_pack_preview_1,
                    R.raw.sovs2_soccer_pack_preview_2,
                    R.raw.sovs2_soccer_pack_preview_3,
                    R.raw.sovs2_soccer_pack_preview_4
                )
                BARCELONA -> listOf(
                    R.raw.sovs2_barcelona_pack_preview_1,
                    R.raw.sovs2_barcelona_pack_preview_2,
                    R.raw.sovs2_barcelona_pack_preview_3,
                    R.raw.sovs2_barcelona_pack_preview_4
                )
                PARIS -> listOf(
                    R.raw.sovs2_paris_pack_preview_2,
                    R.raw.sovs2_paris_pack_preview_9,
                    R.raw.sovs2_paris_pack_preview_7,
                    R.raw.sovs2_paris_pack_preview_14
                )
                LONDON -> listOf(
                    R.raw.sovs2_london_pack_preview_1,
                    R.raw.sovs2_london_pack_preview_8,
                    R.raw.sovs2_london_pack_preview_6,
                    R.raw.sovs2_london_pack_preview_17
                )
                BASIC -> listOf(
                    R.raw.sovs2_basic_pack_preview_1,
                    R.raw.sovs2_basic_pack_preview_4,
                    R.raw.sovs2_basic_pack_preview_9,
                    R.raw.sovs2_basic_pack_preview_15
                )
                KISS -> listOf(
                    R.raw.sovs2_kiss_pack_preview_1,
                    R.raw.sovs2_kiss_pack_preview_9,
                    R.raw.sovs2_kiss_pack_preview_12,
                    R.raw.sovs2_kiss_pack_preview_15
                )
                TWIN -> listOf(
                    R.raw.sovs2_twin_pack_preview_4,
                    R.raw.sovs2_twin_pack_preview_5,
                    R.raw.sovs2_twin_pack_preview_9,
                    R.raw.sovs2_twin_pack_preview_15
                )
                HEART -> listOf(
                    R.raw.sovs2_heart_pack_preview_1,
                    R.raw.sovs2_heart_pack_preview_3,
                    R.raw.sovs2_heart_pack_preview_4,
                    R.raw.sovs2_heart_pack_preview_8
                )
                FAMILY -> listOf(
                    R.raw.sovs2_family_pack_preview_1,
                    R.raw.sovs2_family_pack_preview_2,
                    R.raw.sovs2_family_pack_preview_3,
                    R.raw.sovs2_family_pack_preview_4
                )
                DOUBLE -> listOf(
                    R.raw.sovs2_double_pack_preview_1,
                    R.raw.sovs2_double_pack_preview_3,
                    R.raw.sovs2_double_pack_preview_4,
                    R.raw.sovs2_double_pack_preview_11
                )
                THREE -> listOf(
                    R.raw.sovs2_three_pack_preview_1,
                    R.raw.sovs2_three_pack_preview_4,
                    R.raw.sovs2_three_pack_preview_2,
                    R.raw.sovs2_three_pack_preview_17
                )
                FOURFOUR -> listOf(
                    R.raw.sovs2_fourfour_pack_preview_1,
                    R.raw.sovs2_fourfour_pack_preview_10,
                    R.raw.sovs2_fourfour_pack_preview_14,
                    R.raw.sovs2_fourfour_pack_preview_15
                )
                ENERGY -> listOf(
                    R.raw.sovs2_energy_pack_preview_1,
                    R.raw.sovs2_energy_pack_preview_5,
                    R.raw.sovs2_energy_pack_preview_8,
                    R.raw.sovs2_energy_pack_preview_12
                )
                AUTUMN -> listOf(
                    R.raw.sovs2_autumn_pack_preview_1,
                    R.raw.sovs2_autumn_pack_preview_2,
                    R.raw.sovs2_autumn_pack_preview_3,
                    R.raw.sovs2_autumn_pack_preview_4
                )
                PUPPY -> listOf(
                    R.raw.sovs2_puppy_pack_preview_1,
                    R.raw.sovs2_puppy_pack_preview_2,
                    R.raw.sovs2_puppy_pack_preview_3,
                    R.raw.sovs2_puppy_pack_preview_4
                )
                KITTY -> listOf(
                    R.raw.sovs2_cat_pack_preview_1,
                    R.raw.sovs2_cat_pack_preview_2,
                    R.raw.sovs2_cat_pack_preview_3,
                    R.raw.sovs2_cat_pack_preview_4
                )
                BUSAN -> listOf(
                    R.raw.sovs2_busan_pack_preview_1,
                    R.raw.sovs2_busan_pack_preview_2,
                    R.raw.sovs2_busan_pack_preview_3,
                    R.raw.sovs2_busan_pack_preview_4
                )
                LA -> listOf(
                    R.raw.sovs2_la_pack_preview_1,
                    R.raw.sovs2_la_pack_preview_2,
                    R.raw.sovs2_la_pack_preview_3,
                    R.raw.sovs2_la_pack_preview_4
                )
                SHANGHAI -> listOf(
                    R.raw.sovs2_shanghai_pack_preview_1,
                    R.raw.sovs2_shanghai_pack_preview_2,
                    R.raw.sovs2_shanghai_pack_preview_3,
                    R.raw.sovs2_shanghai_pack_preview_4
                )
            }
        }

        /**
         * Returns the tab selector drawable. Only NONE throws here, so the free packs MY, SOVS and
         * SPYGENIUS all have tabs. As with the other lookups, the when must stay exhaustive.
         */
        @JvmStatic
        fun getTabDrawableWithPack(pack: Pack): Int {
            return when (pack) {
                // Throws a plain RuntimeException, unlike the IllegalArgumentException of the icon
                // and preview lookups, so a caller catching only IllegalArgumentException will not
                // catch this one.
                NONE -> throw RuntimeException("no pack in getTabDrawableWithPackName")
                MY -> R.drawable.tab_selector_my
                SOVS -> R.drawable.tab_selector_sovs
                CHRISTMAS -> R.drawable.tab_selector_christmas
                WALLPAPER -> R.drawable.tab_selector_wallpaper
                SEOUL -> R.drawable.tab_selector_seoul
                OSAKA -> R.drawable.tab_selector_osaka
                JEJU -> R.drawable.tab_selector_jeju
                NEWYORK -> R.drawable.tab_selector_newyork
                ROME -> R.drawable.tab_selector_roma
                FRIENDSHIP -> R.drawable.tab_selector_friendship
                BARCELONA -> R.drawable.tab_selector_barcelona
                SOCCER -> R.drawable.tab_selector_soccer
                PARIS -> R.drawable.tab_selector_paris
                LONDON -> R.drawable.tab_selector_london
                BASIC -> R.drawable.tab_selector_heart
                KISS -> R.drawable.tab_selector_kiss
                TWIN -> R.drawable.tab_selector_twin
                HEART -> R.drawable.tab_selector_finger_heart
                FAMILY -> R.drawable.tab_selector_family
                DOUBLE -> R.drawable.tab_selector_two
                THREE -> R.drawable.tab_selector_three
                FOURFOUR -> R.drawable.tab_selector_four
                ENERGY -> R.drawable.tab_selector_energy
                CHERRYBLOSSOM -> R.drawable.tab_selector_cherryblossom
                AUTUMN -> R.drawable.tab_selector_autumn
                PUPPY -> R.drawable.tab_selector_puppy
                KITTY -> R.drawable.tab_selector_catty
                BUSAN -> R.drawable.tab_selector_busan
                LA -> R.drawable.tab_selector_la
                SHANGHAI -> R.drawable.tab_selector_shanghai
                GRADUATION -> R.drawable.tab_selector_graduation
                HONGKONG -> R.drawable.tab_selector_hongkong
                SPYGENIUS -> R.drawable.tab_selector_spygenius
            }
        }

        /**
         * Drops store items whose id matches no active pack, then orders the rest by position in
         * getAllPacks, which is declaration order, not getSortAllStorePacks order. Because
         * getPackWithId("") returns MY, an item with an empty id is kept and sorted to index 0.
         * sortedBy is stable, so items resolving to the same pack keep their input order.
         */
        fun sortPackList(packList: List<StoreItem>): List<StoreItem> =
            getAllPacks().let { allPacks ->
                packList.filter { getPackWithId(it.id) != null }
                    .sortedBy { allPacks.indexOf(getPackWithId(it.id)!!) }
            }

        /**
         * Declaration order with only NONE removed, since it is the one inactive constant; every
         * list built on it inherits that order. values() creates a fresh array on each call.
         */
        @JvmStatic
        fun getAllPacks(): List<Pack> = values().filter { it.isActive }

        /**
         * With the current flags this is MY, SOVS and SPYGENIUS, in declaration order.
         */
        @JvmStatic
        fun getAllFreePacks(): List<Pack> = getAllPacks().filter { it.isFree }

        /**
         * A hand-written list that ignores the flags, so a pack stays new here even if made
         * inactive or free.
         */
        @JvmStatic
        fun getAllNewPacks(): List<Pack> =
            listOf(Pack.SPYGENIUS, Pack.HONGKONG, Pack.OSAKA, Pack.GRADUATION)

        /**
         * Active paid packs in declaration order, starting CHRISTMAS, WALLPAPER, LA;
         * getPackWithStorePosition indexes this list.
         */
        @JvmStatic
        fun getAllStorePacks(): List<Pack> = getAllPacks().filter { !it.isFree }

        /**
         * Returns active paid packs in a fixed store order. Each pack in the hand list is looked
         * up among active paid packs and dropped when absent, so making a pack free or inactive
         * removes it without editing the list. A paid pack missing from the hand list never
         * appears here.
         */
        @JvmStatic
        fun getSortAllStorePacks(): List<Pack> {
            val sortedPacks = listOf(
                BASIC, HEART, KISS, TWIN, WALLPAPER, FRIENDSHIP, DOUBLE, THREE,
                FOURFOUR, FAMILY, PUPPY, KITTY, PARIS, LONDON, ROME, BARCELONA,
                SEOUL, BUSAN, JEJU, NEWYORK, LA, SHANGHAI, HONGKONG, OSAKA,
                CHERRYBLOSSOM, AUTUMN, CHRISTMAS, GRADUATION, SOCCER, ENERGY
            )
            val allNotFreePacks = getAllPacks().filter { !it.isFree }
            // Matching is by id, not identity. All paid ids are distinct, so each surviving entry
            // resolves to itself.
            return sortedPacks
                .mapNotNull { pack -> allNotFreePacks.firstOrNull { pack.id == it.id } }
        }

        /**
         * The full hand order lists the three id-less packs first, then the same 30 paid packs as
         * getSortAllStorePacks. SPYGENIUS is not included, and flags are not applied, so NONE
         * appears although inactive. A new ArrayList is built on every call.
         */
        @JvmStatic
        fun getSortAllPacks(): List<Pack> = arrayListOf(
            NONE, MY, SOVS,
            BASIC, HEART, KISS, TWIN, WALLPAPER, FRIENDSHIP, DOUBLE, THREE,
            FOURFOUR, FAMILY, PUPPY, KITTY, PARIS, LONDON, ROME, BARCELONA,
            SEOUL, BUSAN, JEJU, NEWYORK, LA, SHANGHAI, HONGKONG, OSAKA,
            CHERRYBLOSSOM, AUTUMN, CHRISTMAS, GRADUATION, SOCCER, ENERGY
        )

        /**
         * Keeps entries with a non-empty id that are active and paid. With the current flags this
         * yields the same packs and order as getSortAllStorePacks.
         */
        @JvmStatic
        fun getNotFreePack(): List<Pack> =
            getSortAllPacks().filter { !TextUtils.isEmpty(it.id) && it.isActive && !it.isFree }

        /**
         * Keeps entries of getSortAllPacks with a non-empty id that are free; isActive is not
         * checked here.
         */
        @JvmStatic
        fun getFreePack(): List<Pack> =
            getSortAllPacks().filter { !TextUtils.isEmpty(it.id) && it.isFree }

        /**
         * Delegates to getPackWithId, so null means the item's id matches no active pack.
         */
        @JvmStatic
        fun getPackWithStoreItem(storeItem: StoreItem): Pack? = getPackWithId(storeItem.id)

        /**
         * A linear, case-sensitive search over active packs in declaration order, where the first
         * match wins. This matters only for the empty id shared by MY and SOVS, where MY is
         * returned.
         */
        @JvmStatic
        fun getPackWithId(id: String): Pack? = getAllPacks().firstOrNull { id == it.id }

        /**
         * Checks membership in the hand-written new-pack list only; flags are ignored.
         */
        @JvmStatic
        fun isNewItem(pack: Pack): Boolean = Pack.getAllNewPacks().contains(pack)

        /**
         * Indexes the declaration-order store packs, so position 0 is CHRISTMAS and position 14 is
         * BASIC. A position outside 0 until the list size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getPackWithStorePosition(position: Int): Pack = getAllStorePacks()[position]
    }
}
