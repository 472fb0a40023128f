/*
 * Reorders TabLayout tabs by drag and drop: every tab view gets this listener, and the drag's
 * local state must equal the dragged view's Int tag. On a drag start, the owning tab records its
 * index and hides its parent. Each location event maps the touch to screen coordinates, finds the
 * tab under it and moves a flicker animation there. On a drag end, the owner reports the swap
 * through mSwapListener, resets both indices and shows its parent again.
 */
package me.talvalio.sovs2.widget

import android.graphics.Point
import android.graphics.Rect
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import org.mjstudio.core.common.startFlickeringAnim
import org.mjstudio.core.common.stopFlickeringAnim

/**
 * Lets the tabs of a TabLayout be reordered by dragging them onto each other.
 */
class TabDragListener(private val tabLayout: TabLayout) : View.OnDragListener {
    private val TAG = TabDragListener::class.java.simpleName

    // Index of the dragged tab and of the tab currently under the touch point
    private var draggedTab: Int = DEFAULT_TAB_INDEX
    private var itemCurrentPositionInTab: Int = DEFAULT_TAB_INDEX

    /**
     * The tab view whose flicker is running, kept so that it can be stopped when the hover moves,
     * exits or the drag ends.
     */
    private var currentFlickeringView: View? = null

    interface TabLayoutSwapListener {
        fun onSwap(idx1: Int, idx2: Int)
    }

    /**
     * Receives the swap; if none is set, a completed drag changes nothing.
     */
    var mSwapListener: TabLayoutSwapListener? = null

    override fun onDrag(v: View, event: DragEvent): Boolean {

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED ->{
                // Only the tab whose tag matches the local state acts as the drag's owner; its tag
                // is cast to Int, so tab tags must be Int indices.
                if (event.localState == v.tag) {

                    // Prepare draggedTab for next changes
                    itemCurrentPositionInTab = DEFAULT_TAB_INDEX
                    draggedTab = v.tag as Int

                    // hide the dragged tab while dragging
                    val vPar = v.parent as ViewGroup
                    vPar.visibility = View.INVISIBLE
                }
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // Event coordinates are relative to v, so they are converted to screen coordinates
                // to compare with each tab's global visible rect.
                val touchPosition = getTouchPositionFromDragEvent(v, event)
                val prevOverlapped = itemCurrentPositionInTab
                itemCurrentPositionInTab = getItemCurentPositionInTab(tabLayout, touchPosition)
                // The flicker moves only when a new tab is hovered; moving off every tab (-1)
                // leaves the previous flicker running until an exit or the end of the drag.
                if (prevOverlapped != itemCurrentPositionInTab) { // animation has changes
                    if (itemCurrentPositionInTab != DEFAULT_TAB_INDEX) {
                        currentFlickeringView?.stopFlickeringAnim()
                        val view = tabLayout.getTabAt(itemCurrentPositionInTab)?.customView
                        view?.startFlickeringAnim(350)
                        currentFlickeringView = view
                    }
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> if (event.localState == v.tag) {
                currentFlickeringView?.stopFlickeringAnim()

                // change sequence
                if (itemCurrentPositionInTab != DEFAULT_TAB_INDEX && draggedTab != DEFAULT_TAB_INDEX
                    && itemCurrentPositionInTab != draggedTab) {
                    changeTabSequence(draggedTab, itemCurrentPositionInTab)
                }

                // default value
                draggedTab = DEFAULT_TAB_INDEX
                itemCurrentPositionInTab = DEFAULT_TAB_INDEX

                val vPar = v.parent as? ViewGroup
                vPar?.visibility = View.VISIBLE
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                currentFlickeringView?.stopFlickeringAnim()
                // Re-entering the same tab then counts as a change and flickers it again.
                itemCurrentPositionInTab = DEFAULT_TAB_INDEX
            }
            else -> return false
        }
        // Returning true, including for ACTION_DRAG_STARTED, keeps this view receiving the later
        // events of the drag.
        return true
    }

    private fun changeTabSequence(idx1: Int, idx2: Int) {
        if (mSwapListener != null) {
            mSwapListener?.onSwap(idx1, idx2)
        }
    }

    private fun getTouchPositionFromDragEvent(v: View, e: DragEvent): Point {
        val rItem = Rect()
        v.getGlobalVisibleRect(rItem) //get its position on screen
        // Rounds the local offset and adds the view's on-screen origin, e.g. a rect left of 100
        // and an x of 20.4 give a screen x of 120.
        return Point(rItem.left + Math.round(e.x), rItem.top + Math.round(e.y))
    }

    private fun getGlobalCenterXOfView(view: View): Int {
        val r = Rect()
        view.getGlobalVisibleRect(r)
        return r.centerX()
    }

    private fun getItemCurentPositionInTab(tabLayout: TabLayout, pos: Point): Int {
        for (idx in 0 until tabLayout.tabCount) {
            // Tab views are taken as the children of the TabLayout's first child, which must be a
            // ViewGroup; the first tab whose rect contains the point wins.
            val viewGroup = tabLayout.getChildAt(0) as ViewGroup
            val tab = viewGroup.getChildAt(idx)
            if (isTouchInsideOfView(tab, pos)) {
                return idx
            }
        }

        return DEFAULT_TAB_INDEX
    }

    fun isTouchInsideOfRect(touchPosition: Point, rScroll: Rect): Boolean {
        // The comparisons are strict, so a point exactly on an edge counts as outside.
        return touchPosition.x > rScroll.left && touchPosition.x < rScroll.right && touchPosition.y > rScroll.top && touchPosition.y < rScroll.bottom
    }

    fun isTouchInsideOfView(view: View, touchPosition: Point): Boolean {
        val dummyRect = Rect()
        view.getGlobalVisibleRect(dummyRect)
        return isTouchInsideOfRect(touchPosition, dummyRect)
    }

    companion object {
        private const val DEFAULT_TAB_INDEX = -1 // means not selected
    }
}
