/*
 * Shows a pack's silhouette items in a square three-column grid and marks the one that matches the
 * view model's highlightItem. Each view holder watches highlightItem from its init block and also
 * reads its current value in bind, so a recycled holder shows the current highlight whether it
 * changed before or after binding. A match is found by equal highestResId: the match grows to 1.1
 * in black, every other item shrinks to 0.9 with the inactive tint, and a null highlight puts all
 * items back to scale 1 in black.
 */
package me.talvalio.sovs2.view.store.detail

import android.graphics.Color
import android.widget.FrameLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.common.setColorFilterWithColor
import me.talvalio.sovs.base.utils.getPixel
import me.talvalio.sovs2.BR
import me.talvalio.sovs2.R
import me.talvalio.sovs2.common.scaleAnimation
import me.talvalio.sovs2.databinding.ItemStoreDetailSilhouetteBinding
import org.mjstudio.core.data.SilhouetteItem

class SilhouetteStoreDetailAdapter(private val viewModel: StoreDetailViewModel, private val viewLifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<SilhouetteStoreDetailAdapter.SilhouetteStoreDetailViewHolder>() {

    /**
     * Set by the fragment before the adapter is attached; assigning it does not call any notify
     * method here.
     */
    var items: List<SilhouetteItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SilhouetteStoreDetailViewHolder {
        val binding = ItemStoreDetailSilhouetteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.vm = viewModel

        // Cells are square, one third of the screen width after removing getPixel(36); for
        // example, a 1080 screen with getPixel(36) at 108 gives cells of (1080 - 108) / 3 = 324.
        val width = (SOVSApplication.SCREEN_WIDTH - parent.context.getPixel(36)) / 3
        binding.root.layoutParams = FrameLayout.LayoutParams(width, width)

        return SilhouetteStoreDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SilhouetteStoreDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class SilhouetteStoreDetailViewHolder(val binding: ItemStoreDetailSilhouetteBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Each holder registers its own observer for the lifetime of viewLifecycleOwner, so
            // every live holder reacts when the highlight changes.
            viewModel.highlightItem.observe(viewLifecycleOwner, Observer {
                if(it == null){
                    reset()
                }else{
                    // A holder that has not been bound yet has no silhouetteItem, so it skips a
                    // non-null highlight until bind applies it.
                    binding.silhouetteItem?.let { item ->
                        adjust(item, it)
                    }
                }
            })
        }

        fun bind(item: SilhouetteItem) {
            binding.setVariable(BR.silhouetteItem, item)
            binding.executePendingBindings()
            // Rebinding a recycled holder must restore or apply the highlight for its new item,
            // because the observer only reacts to changes.
            if(viewModel.highlightItem.value == null) {
                reset()
            }else{
                adjust(item, viewModel.highlightItem.value!!)
            }
        }

        private fun reset(){
            binding.silhouetteImg.run {
                scaleAnimation(1f)
                setColorFilterWithColor(this, Color.BLACK)
            }
        }

        private fun adjust(myItem: SilhouetteItem, newItem: SilhouetteItem) {
            // Items are matched only by highestResId, not by object identity.
            if(myItem.highestResId == newItem.highestResId) {
                binding.silhouetteImg.run {
                    scaleAnimation(1.1f)
                    setColorFilterWithColor(this, Color.BLACK)
                }
            }else {
                binding.silhouetteImg.run {
                    scaleAnimation(0.9f)
                    setColorFilterWithColor(this, binding.root.context.resources.getColor(R.color.inactive))
                }
            }
        }
    }
}
