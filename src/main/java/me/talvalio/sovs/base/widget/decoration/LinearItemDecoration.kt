package me.talvalio.sovs.base.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.utils.getPixel

/**
 * Spacing for a LinearLayoutManager list, along its orientation (horizontal or vertical, reversed or not):
 * spacingDp between neighbouring items, and edgeDp before the first item (when includeStart) and after the
 * last one (when includeEnd). The three-argument form includes both edges.
 */
class LinearItemDecoration(
    context: Context,
    spacingDp: Int,
    edgeDp: Int,
    private val includeStart: Boolean,
    private val includeEnd: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, spacingDp: Int, edgeDp: Int) : this(context, spacingDp, edgeDp, true, true)

    private val spacing = context.getPixel(spacingDp)
    private val edge = context.getPixel(edgeDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: state.itemCount

        // The gap between two items goes before each item but the first; the edges go around the ends.
        val before = if (position == 0) (if (includeStart) edge else 0) else spacing
        val after = if (position == count - 1 && includeEnd) edge else 0

        val manager = parent.layoutManager as? LinearLayoutManager
        val horizontal = manager?.orientation == RecyclerView.HORIZONTAL
        // Reversed lists, and horizontal lists in a right-to-left layout, run from right or bottom.
        val rtl = horizontal && parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val reversed = (manager?.reverseLayout == true) != rtl
        val lead = if (reversed) after else before
        val trail = if (reversed) before else after
        if (horizontal) {
            outRect.left = lead
            outRect.right = trail
        } else {
            outRect.top = lead
            outRect.bottom = trail
        }
    }
}
