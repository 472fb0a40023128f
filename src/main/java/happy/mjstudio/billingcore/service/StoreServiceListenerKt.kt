/*
 * Lets a whole listener collection get an event in one call, such as
 * mListeners.onSuccessInitClient(). Each extension hands the event to every element in iteration
 * order through forEach. JvmName sets the name of the Java class that holds these top-level
 * functions.
 */
@file:JvmName("StoreServiceListenerKt")

package happy.mjstudio.billingcore.service

/**
 * Because the function is inline, its loop is copied into the caller. A listener that throws stops
 * delivery to the listeners after it.
 */
inline fun Iterable<StoreServiceListener>.onSuccessInitClient() = forEach {
    it.onSuccessInitClient()
}

inline fun Iterable<StoreServiceListener>.onFailInitClient() = forEach {
    it.onFailInitClient()
}

inline fun Iterable<StoreServiceListener>.onDisconnectClient() = forEach {
    it.onDisconnectClient()
}

/**
 * Every listener gets the same support value.
 */
inline fun Iterable<StoreServiceListener>.onResultSupportBilling(support: Boolean) = forEach {
    it.onResultSupportBilling(support)
}

inline fun Iterable<StoreServiceListener>.onCompletePurchasePack() = forEach {
    it.onCompletePurchasePack()
}

inline fun Iterable<StoreServiceListener>.onFailPurchasePack() = forEach {
    it.onFailPurchasePack()
}

inline fun Iterable<StoreServiceListener>.onCompleteGetPackList() = forEach {
    it.onCompleteGetPackList()
}

inline fun Iterable<StoreServiceListener>.onFailGetPackList() = forEach {
    it.onFailGetPackList()
}

inline fun Iterable<StoreServiceListener>.onCompleteGetPurchasedPackList() = forEach {
    it.onCompleteGetPurchasedPackList()
}

inline fun Iterable<StoreServiceListener>.onFailGetPurchasedPackList() = forEach {
    it.onFailGetPurchasedPackList()
}
