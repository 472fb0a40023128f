package me.talvalio.sovs2.view.camera

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import happy.mjstudio.billingcore.Pack

import me.talvalio.sovs2.R
import me.talvalio.sovs2.application.storeService

import org.mjstudio.core.common.Once

// Opens the store with the chosen pack once packs are loaded, otherwise reports a store button click
class StorePackListener(private val model: CameraViewModel2,private val fragment: CameraFragment) : ((Pack) -> Unit){
    override fun invoke(pack: Pack) {
        if(storeService.isPacksLoaded) {
            val bundle = Bundle()
            // The key "selectPack" must match what the store destination reads.
            bundle.putParcelable("selectPack", pack)
            fragment.findNavController().navigate(R.id.action_cameraFragment_to_storeActivity, bundle)
        } else {
            // A new Once is set on every click, so repeated clicks still emit a fresh value.
            model.clickStoreButton.value = Once(true)
        }
    }

}
