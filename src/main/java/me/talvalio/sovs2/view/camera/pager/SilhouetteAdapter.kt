/*
 * Shows silhouette cells, each a square a quarter of the screen width after subtracting
 * getPixel(42), and keeps their selection and favourite markers current. Every holder observes
 * selectedSilhouetteItem from its init block and bind applies the current value, so all live cells
 * react to each selection. A long press on an unlocked item vibrates, records the favourite
 * through FavouriteUtil, rebinds every cell and sends a local UPDATE_FAVOURITE broadcast for other
 * listeners.
 */
package me.talvalio.sovs2.view.camera.pager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.common.setVisibility
import me.talvalio.sovs.base.utils.FavouriteUtil
import me.talvalio.sovs.base.utils.getPixel
import me.talvalio.sovs2.BR
import me.talvalio.sovs2.R
import me.talvalio.sovs2.data.SilhouetteItemImpl2
import me.talvalio.sovs2.databinding.ItemSilhouetteBinding
import me.talvalio.sovs2.view.camera.CameraViewModel2
import org.mjstudio.core.data.SilhouetteItem

class SilhouetteAdapter(
    var items: List<SilhouetteItem>,
    internal val viewModel: CameraViewModel2,
    private val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<SilhouetteAdapter.SilhouetteViewHolder>() {

    /**
     * Replaces the whole list and rebinds every cell, with no per-item change tracking.
     */
    fun updateItems(items: List<SilhouetteItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SilhouetteViewHolder {
        val binding = ItemSilhouetteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.vm = viewModel
        val allMarin = parent.context.getPixel(42)
        // Example: with SCREEN_WIDTH 1080 and getPixel(42) returning 126, each cell is (1080 -
        // 126) / 4 = 238 pixels, the remainder dropped.
        val itemSize = (SOVSApplication.SCREEN_WIDTH - allMarin) / 4
        binding.root.layoutParams = FrameLayout.LayoutParams(itemSize, itemSize)
        return SilhouetteViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SilhouetteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class SilhouetteViewHolder(val binding: ItemSilhouetteBinding) : RecyclerView.ViewHolder(binding.root) {
        private val TAG = SilhouetteViewHolder::class.java.simpleName

        init {
            viewModel.selectedSilhouetteItem.observe(viewLifecycleOwner, Observer {
                // A selection whose resId is 0 opens an ACTION_VIEW intent instead of updating
                // markers, once, from the cell that holds it.
                binding.silhouetteItem?.let { myItem: SilhouetteItem ->
                    if(it.resId == 0){
                        // In this branch no cell updates its markers, so the previous selection
                        // marker stays visible.
                        if (myItem == it) ContextCompat.startActivity(
                            binding.root.context,
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.instagram.com/p/EXAMPLE_POST/")
                            ),
                            null
                        )
                    } else {
                        adjustVisibility(myItem, it)
                    }
                }
            })
        }

        fun bind(item: SilhouetteItem) {
            binding.setVariable(BR.silhouetteItem, item)
            binding.executePendingBindings()
            adjustVisibility(item, viewModel.selectedSilhouetteItem.value)
            // Both branches return true, so the long press is always consumed and no click
            // follows.
            binding.root.setOnLongClickListener {
                // Locked items and the none_margin entry are skipped without feedback.
                if (viewModel.isLockedItem(item) || item.resId == R.drawable.none_margin) return@setOnLongClickListener true
                (binding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).also {
                    // API 26 and later get a 30 ms one-shot at amplitude 50 on the 1 to 255 scale;
                    // older devices fall back to the plain 30 ms vibrate call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        it.vibrate(
                            VibrationEffect.createOneShot(
                                30,
                                50
                            )
                        )
                    } else {
                        it.vibrate(30)
                    }
                }
                // The cast requires every long-pressed item to be a SilhouetteItemImpl2, otherwise
                // it throws ClassCastException.
                FavouriteUtil.updateFavouriteV2((item as SilhouetteItemImpl2).resId, item.previewResId)
                // Rebinding all cells lets adjustVisibility redraw every star from the updated
                // favouritesV2.
                notifyDataSetChanged()
                LocalBroadcastManager.getInstance(binding.root.context).sendBroadcast(Intent("UPDATE_FAVOURITE"))
                return@setOnLongClickListener true
            }
        }

        fun adjustVisibility(myItem: SilhouetteItem, newItem: SilhouetteItem?) {
            binding.silhouetteSeletImg.setVisibility(myItem == newItem)
            // The star appears only for a resId present as a key in favouritesV2, never for
            // none_margin, and turns red on the selected cell.
            binding.silhouetteFavourite.setVisibility(FavouriteUtil.favouritesV2.containsKey(myItem.resId) && myItem.resId != R.drawable.none_margin)
            if (myItem == newItem)
                binding.silhouetteFavourite.setImageResource(R.drawable.ic_star_red)
            else
                binding.silhouetteFavourite.setImageResource(R.drawable.ic_star)
        }
    }

}
