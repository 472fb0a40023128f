/*
 * Data class for StoreItem, with packName and price non-null; only isPurchased can change after
 * construction.
 */
package happy.mjstudio.playstorebilling

import happy.mjstudio.billingcore.data.StoreItem

data class PlayStoreItem(
    override val packName: String,
    override val tags: List<String>,
    override val iconId: Int,
    override var isPurchased: Boolean,
    override val previewIds: List<Int>,
    override val id: String,
    override val price: String
) : StoreItem
