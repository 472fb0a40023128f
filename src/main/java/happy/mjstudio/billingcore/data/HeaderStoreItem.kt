/*
 * Implements StoreItem with fixed values: empty strings and lists, iconId -1, never purchased.
 */
package happy.mjstudio.billingcore.data

class HeaderStoreItem : StoreItem {

    override val id: String
        get() = ""

    /**
     * The setter throws away any value, so isPurchased always reads false.
     */
    override var isPurchased: Boolean
        get() = false
        set(value) {}

    override val price: String
        get() = ""

    override val previewIds: List<Int>
        get() = emptyList()

    override val tags: List<String>
        get() = emptyList()

    override val packName: String
        get() = ""

    override val iconId: Int
        get() = -1

}
