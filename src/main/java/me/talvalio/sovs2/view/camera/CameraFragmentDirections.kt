/*
 * Builds the navigation action from the camera screen to the store activity, carrying one Pack.
 * The companion factory wraps the pack in a private data class, whose getArguments puts it into a
 * fresh Bundle under "selectPack": as a Parcelable if Pack implements Parcelable, otherwise as a
 * Serializable, and otherwise it throws.
 */
package me.talvalio.sovs2.view.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import happy.mjstudio.billingcore.Pack
import java.io.Serializable
import me.talvalio.sovs2.R

/**
 * Constructor is private; instances come only from the companion factory.
 */
class CameraFragmentDirections private constructor() {
  private data class ActionCameraFragmentToStoreActivity(
    val selectPack: Pack
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cameraFragment_to_storeActivity

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable; the store destination reads "selectPack" as an
      // intent extra.
      if (Parcelable::class.java.isAssignableFrom(Pack::class.java)) {
        // The cast cannot fail, because the isAssignableFrom test above has just checked the type.
        result.putParcelable("selectPack", this.selectPack as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Pack::class.java)) {
        result.putSerializable("selectPack", this.selectPack as Serializable)
      } else {
        // This is reached only if Pack is neither type, so the failure shows up when the arguments
        // are read, not when the action is created.
        throw UnsupportedOperationException(Pack::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionCameraFragmentToStoreActivity(selectPack: Pack): NavDirections =
        ActionCameraFragmentToStoreActivity(selectPack)
  }
}
