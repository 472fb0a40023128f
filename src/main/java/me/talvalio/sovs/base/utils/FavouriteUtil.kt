package me.talvalio.sovs.base.utils

import me.talvalio.sovs.base.R
import me.talvalio.sovs.base.application.sp
import org.mjstudio.core.debugE

/**
 * The user's favourite silhouettes, persisted through sp as "resId:previewResId" pairs joined by ",".
 */
object FavouriteUtil {
    private val TAG = FavouriteUtil::class.java.simpleName

    private const val KEY_FAVOURITES_V2 = "FAVOURITES_V2"

    /**
     * Favourites in the order they were added, from floating resId to preview resId. The first entry is
     * always the empty slot (R.drawable.none_margin to itself), so a size of 1 means no favourites.
     * Read from sp on each access.
     */
    val favouritesV2: Map<Int, Int>
        get() {
            val map = LinkedHashMap<Int, Int>()
            map[R.drawable.none_margin] = R.drawable.none_margin
            sp.getString(KEY_FAVOURITES_V2)
                ?.split(",")
                ?.filter { it.isNotBlank() }
                ?.forEach { entry ->
                    val parts = entry.split(":")
                    val resId = parts.getOrNull(0)?.toIntOrNull()
                    val previewResId = parts.getOrNull(1)?.toIntOrNull()
                    if (resId != null && previewResId != null) {
                        map[resId] = previewResId
                    } else {
                        debugE(TAG, "skipping malformed favourite entry $entry")
                    }
                }
            return map
        }

    /**
     * Adds the silhouette to the favourites, or removes it when it already is one. The empty slot
     * cannot be removed.
     */
    fun updateFavouriteV2(resId: Int, previewResId: Int) {
        if (resId == R.drawable.none_margin) return
        val map = LinkedHashMap(favouritesV2)
        map.remove(R.drawable.none_margin)
        if (map.containsKey(resId)) map.remove(resId) else map[resId] = previewResId
        sp.putString(KEY_FAVOURITES_V2, map.entries.joinToString(",") { "${it.key}:${it.value}" })
    }
}
