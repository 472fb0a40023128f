/*
 * Holds one store item's data as a StoreItem, with value equality and copying over all seven
 * properties.
 */
package me.talvalio.onestorebilling

import happy.mjstudio.billingcore.data.StoreItem

data class OneStoreItem(
    override val packName: String,
    override val tags: List<String>,
    override val iconId: Int,
    override var isPurchased: Boolean,
    override val previewIds: List<Int>,
    override val id: String,
    override val price: String
) : StoreItem
