/*
 * Holds the one required navigation argument, a Pack stored under the key "selectPack", and
 * converts it to and from a Bundle. toBundle stores the pack as a Parcelable or as a Serializable,
 * depending on which interface Pack implements. fromBundle reads it back and throws if the key is
 * missing, the value is null, or Pack implements neither interface.
 */
package me.talvalio.sovs2.view.store.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import happy.mjstudio.billingcore.Pack

data class StoreDetailFragmentArgs(
        val selectPack: Pack
) : NavArgs {
    /**
     * Suppressed because the compiler cannot see that the runtime checks below guard each cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Pack that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Pack::class.java)) {
            result.putParcelable("selectPack", this.selectPack as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Pack::class.java)) {
            result.putSerializable("selectPack", this.selectPack as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Pack::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailFragmentArgs {
            // Lets the bundle load the app's own classes when it unpacks a Parcelable Pack.
            bundle.setClassLoader(StoreDetailFragmentArgs::class.java.classLoader)
            val __selectPack : Pack?
            if (bundle.containsKey("selectPack")) {
                if (Parcelable::class.java.isAssignableFrom(Pack::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(Pack::class.java)) {
                    // bundle.get returns the value in either stored form, so this single cast
                    // covers both.
                    __selectPack = bundle.get("selectPack") as Pack?
                } else {
                    throw UnsupportedOperationException(Pack::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present while holding a null value, so this case is checked on
                // its own.
                if (__selectPack == null) {
                    throw IllegalArgumentException("Argument \"selectPack\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error and never becomes
                // null.
                throw IllegalArgumentException("Required argument \"selectPack\" is missing and does not have an android:defaultValue")
            }
            return StoreDetailFragmentArgs(__selectPack)
        }
    }
}
