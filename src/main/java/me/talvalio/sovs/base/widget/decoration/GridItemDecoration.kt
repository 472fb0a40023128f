package me.talvalio.sovs.base.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.talvalio.sovs.base.utils.getPixel

/**
 * Even spacing for a vertical grid of spanCount columns whose items each take one span: hSpacingDp between
 * neighbouring columns and at the left and right edges, vSpacingDp between rows and above the first and
 * below the last row. Every column gets the same total horizontal inset, so the cells stay equally wide.
 */
class GridItemDecoration(
    context: Context,
    private val spanCount: Int,
    hSpacingDp: Int,
    vSpacingDp: Int
) : RecyclerView.ItemDecoration() {

    private val hSpacing = context.getPixel(hSpacingDp)
    private val vSpacing = context.getPixel(vSpacingDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val lookup = (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        val column = lookup?.getSpanIndex(position, spanCount) ?: position % spanCount
        val row = lookup?.getSpanGroupIndex(position, spanCount) ?: position / spanCount

        // Column c gets (spanCount - c) / spanCount of a gap on its left and (c + 1) / spanCount on its
        // right: neighbours add up to one full gap and both outer edges get a full gap.
        outRect.left = hSpacing - column * hSpacing / spanCount
        outRect.right = (column + 1) * hSpacing / spanCount
        outRect.top = if (row == 0) vSpacing else 0
        outRect.bottom = vSpacing
    }
}
