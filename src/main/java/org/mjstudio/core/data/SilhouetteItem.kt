package org.mjstudio.core.data

/**
 * A silhouette: its floating image (resId) with optional middle and tall variants, and its place in
 * the silhouette tabs.
 */
interface SilhouetteItem : CameraItem {
    var resId: Int
    var middleResId: Int?
    var tallResId: Int?

    fun getSilhouetteTabIndex(): Int?

    fun getSilhouetteIndexInTab(): Int?

    fun getArrays(): List<List<SilhouetteItem>>

    fun getArray(): List<SilhouetteItem>?

    /**
     * The first slot of a tab is the empty one, which never shows a sticker.
     */
    val isFirstItem: Boolean
        get() = getSilhouetteIndexInTab() == 0

    val highestResId: Int
        get() = tallResId ?: middleResId ?: resId
}
