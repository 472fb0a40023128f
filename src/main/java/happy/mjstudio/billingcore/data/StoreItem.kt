/*
 * Describes a store entry: its id, display data, tags, preview ids and purchase flag.
 */
package happy.mjstudio.billingcore.data

interface StoreItem {
    val id: String
    val packName: String?
    val price: String?
    val iconId: Int
    val tags: List<String>
    val previewIds: List<Int>
    var isPurchased: Boolean
}
