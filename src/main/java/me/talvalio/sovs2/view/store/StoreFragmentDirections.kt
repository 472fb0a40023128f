/*
 * Describes the navigation action from the store screen to the detail screen and packs the
 * selected Pack into its argument Bundle. Instances come only from the companion function, since
 * both the outer class's constructor and the action class are private.
 */
package me.talvalio.sovs2.view.store

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import happy.mjstudio.billingcore.Pack
import java.io.Serializable
import me.talvalio.sovs2.R

class StoreFragmentDirections private constructor() {
  private data class ActionStoreFragmentToStoreDetailFragment(
    val selectPack: Pack
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_storeFragment_to_storeDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a Pack implementing both is stored with
      // putParcelable. A Pack implementing neither makes getArguments throw.
      if (Parcelable::class.java.isAssignableFrom(Pack::class.java)) {
        result.putParcelable("selectPack", this.selectPack as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Pack::class.java)) {
        result.putSerializable("selectPack", this.selectPack as Serializable)
      } else {
        throw UnsupportedOperationException(Pack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionStoreFragmentToStoreDetailFragment(selectPack: Pack): NavDirections =
        ActionStoreFragmentToStoreDetailFragment(selectPack)
  }
}
