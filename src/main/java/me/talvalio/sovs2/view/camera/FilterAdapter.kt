/*
 * Lays out a list of filter thumbnails from FilterItem.items, sizing each cell from half of
 * SOVSApplication.BOTTOM_CONTAINER_HEIGHT when it is created. Each holder subscribes once to the
 * view model's selectedFilterItem, and bind applies the current selection right away, so every
 * live cell tracks selection changes. The matching cell shows its marker, plus the shadow and
 * adjust icons unless it is the first item.
 */
package me.talvalio.sovs2.view.camera

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import me.talvalio.sovs.base.application.SOVSApplication
import me.talvalio.sovs.base.common.setVisibility
import me.talvalio.sovs.base.databinding.ItemFilterBinding
import me.talvalio.sovs.base.utils.getDPWithPixel
import me.talvalio.sovs2.BR
import me.talvalio.sovs2.R
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.debugE

class FilterAdapter(
    private val viewModel: CameraViewModel2,
    private val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigning this list does not notify the RecyclerView by itself.
     */
    var items: List<FilterItem> = FilterItem.items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setVariable(BR.vm, viewModel)

        // Integer arithmetic: a container of 500 gives height 250, topMargin 50 and imageHeight
        // 200, so margin plus image fill the half.
        val height = SOVSApplication.BOTTOM_CONTAINER_HEIGHT / 2
        val topMargin = height / 5
        val imageHeight = topMargin * 4
        val textViewHeight = parent.context.resources.getDimension(R.dimen.filter_item_text_height)
        val topPadding = parent.context.resources.getDimension(R.dimen.filter_item_text_top_margin)
        var thumbnailLength =
            (imageHeight - textViewHeight - topPadding).roundToInt() // 텍스트 높이와 여백을 뺀 썸네일 길이
        var lp = LinearLayout.LayoutParams(thumbnailLength, imageHeight)

        when {
            // Below 65 by getDPWithPixel, the margin drops to a fixed 5 and the cell takes the
            // rest, so height 250 gives a 245-high cell with a thumbnail recomputed from it.
            getDPWithPixel(parent.context, imageHeight) >= 65 -> {
                lp.topMargin = topMargin
            }
            else -> {
                lp.topMargin = 5
                val smallHeight = height - 5
                thumbnailLength = (smallHeight - textViewHeight - topPadding).roundToInt()
                debugE(TAG, "width : $thumbnailLength height : $smallHeight textViewHeight : $textViewHeight")
                lp.width = thumbnailLength
                lp.height = smallHeight
            }
        }

        // The root's first child is taken as the thumbnail and made square from thumbnailLength.
        val root = binding.root
        if (root is ViewGroup) {
            val thumb = root.getChildAt(0)
            if (thumb != null) {
                val thumblp = LinearLayout.LayoutParams(
                    thumbnailLength,
                    thumbnailLength
                ) // 텍스트를 뺀 사진길이로 width, height 모두 결정한다.
                thumb.layoutParams = thumblp
            }
        }
        root.layoutParams = lp
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FilterViewHolder.
        val item = items[position]
        (holder as FilterViewHolder).bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class FilterViewHolder(val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Observers stay registered until viewLifecycleOwner is destroyed; binding.filterItem
            // is null before the first bind, so an unbound holder ignores updates.
            viewModel.selectedFilterItem.observe(viewLifecycleOwner, Observer {
                binding.filterItem?.let { myItem: FilterItem ->
                    adjustVisibility(myItem, it)
                }
            })
        }

        fun bind(item: FilterItem) {
            binding.setVariable(BR.filterItem, item)
            // Applying bindings at once keeps a recycled cell from briefly showing its old item; a
            // null selection on the next line hides every marker.
            binding.executePendingBindings()
            adjustVisibility(item, viewModel.selectedFilterItem.value)
        }

        fun adjustVisibility(myFilterItem: FilterItem, newFilterItem: FilterItem?) {
            binding.imageViewFilterSelect.setVisibility(myFilterItem == newFilterItem)
            binding.imageViewFilterShadow.setVisibility(
                myFilterItem == newFilterItem && !myFilterItem.isFirstItem
            )
            binding.imageViewAdjust.setVisibility(
                myFilterItem == newFilterItem && !myFilterItem.isFirstItem
            )
        }
    }


    companion object {
        /**
         * Tag for the size trace logged in the small-cell branch.
         */
        private val TAG = FilterAdapter::class.java.simpleName
    }
}
