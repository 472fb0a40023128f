/*
 * Holds one store entry's details as a value record that satisfies the StoreItem contract.
 */
package com.samsung.android.sdk.iap.lib.custom

import happy.mjstudio.billingcore.data.StoreItem

/**
 * isPurchased is the only mutable field, and changing it changes equals and hashCode for this data
 * class.
 */
data class SamsungStoreItem(
    override val packName: String,
    override val tags: List<String>,
    override val iconId: Int,
    override var isPurchased: Boolean,
    override val previewIds: List<Int>,
    override val id: String,
    override val price: String
) : StoreItem
