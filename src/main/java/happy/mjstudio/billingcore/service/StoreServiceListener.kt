/*
 * Callbacks for client connection, billing support, purchases and pack-list loading; each has an
 * empty default, so implementers override only what they need.
 */
package happy.mjstudio.billingcore.service

interface StoreServiceListener {
    fun onSuccessInitClient() {}

    fun onFailInitClient() {}

    fun onDisconnectClient() {}

    fun onResultSupportBilling(support: Boolean) {}

    fun onCompletePurchasePack() {}

    fun onFailPurchasePack() {}

    fun onCompleteGetPackList() {}

    fun onFailGetPackList() {}

    fun onCompleteGetPurchasedPackList() {}

    fun onFailGetPurchasedPackList() {}
}
