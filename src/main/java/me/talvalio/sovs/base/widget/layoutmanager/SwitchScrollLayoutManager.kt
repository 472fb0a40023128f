package me.talvalio.sovs.base.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager whose scrolling can be switched off: while off, the list neither scrolls by touch
 * nor by fling (programmatic scrollToPosition still lays out at the position).
 */
open class SwitchScrollLayoutManager(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var canScroll = true

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun canScrollHorizontally(): Boolean = canScroll && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = canScroll && super.canScrollVertically()
}
