/*
 * Loads the native library "keys" once, then exposes two native string getters.
 */
package happy.mjstudio.billingcore.common

object NativeConstant {

    init {
        System.loadLibrary("keys")
    }

    external fun getOneStoreLicense(): String
    external fun getOneStoreClientSecret(): String

}
