/*
 * Lists store packs in a RecyclerView, and each row is bound through data binding to
 * StoreViewModel, Pack.Companion and its StoreItem. Callers replace the whole list through either
 * addPackList overload, which swaps items and redraws every row. onBindViewHolder then gives the
 * item at each position to its holder.
 */
package me.talvalio.sovs2.view.store

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import happy.mjstudio.billingcore.Pack
import happy.mjstudio.billingcore.data.StoreItem
import me.talvalio.sovs2.BR
import me.talvalio.sovs2.databinding.ItemStorePackBinding
import kotlin.random.Random

class StoreAdapter(private val viewModel: StoreViewModel) :
    RecyclerView.Adapter<StoreAdapter.StorePackItemHolder>() {

    private val TAG = StoreAdapter::class.java.simpleName

    var items: List<StoreItem> = listOf()

    fun addPackList(packList: List<StoreItem>) {

        val sortedList = Pack.sortPackList(packList)

        items = sortedList

        notifyDataSetChanged()
    }

    /**
     * The output order follows packs, not the sorted list. Unpurchased items come first, then
     * purchased ones, each group in the order of packs. Packs with no StoreItem of the same id are
     * dropped. For packs [A, B, C] with A purchased and no item for C, items becomes [B, A].
     */
    fun addPackList(packList: List<StoreItem>, packs: Array<Pack>) {


        val sortedList = Pack.sortPackList(packList)

        val newItemList = ArrayList<StoreItem>()
        val purchasedItemList = ArrayList<StoreItem>()

        packs.forEach { pack ->
            val storeItem = sortedList.find { it.id == pack.id }

            if (storeItem != null) {
                if (!storeItem.isPurchased)
                    newItemList.add(storeItem)
                else
                    purchasedItemList.add(storeItem)
            }
        }
        newItemList.addAll(purchasedItemList)
        items = newItemList

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePackItemHolder {
        val binding = ItemStorePackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.vm = viewModel
        binding.packCompanion = Pack.Companion


        // Each holder gets its own endless blink of the new mark, fading from 1 to 0 and back over
        // 1000 ms each way. The random delay of 0 to 999 ms keeps rows from blinking in step. The
        // blink starts once per created holder, not on each bind.
        val animator = ObjectAnimator.ofFloat(binding.imageViewNewMark, "alpha", 1f, 0f)
        animator.startDelay =  Random.nextInt(1000).toLong()
        animator.duration = 1000
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()

        return StorePackItemHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StorePackItemHolder, position: Int) {
        holder.bind(items[position])
    }


    inner class StorePackItemHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(any: Any) {
            binding.setVariable(BR.item, any)
            // Applies the bindings right away, so a recycled row shows its new item before the
            // next frame is drawn.
            binding.executePendingBindings()
        }
    }
}
