// Small working replacement of the over-scroll decor library (me.everything overscroll-decor), written
// from the app's calls: sets up the over-scroll effect on a RecyclerView.

package me.everything.android.ui.overscroll

import androidx.recyclerview.widget.RecyclerView

object OverScrollDecoratorHelper {
    const val ORIENTATION_VERTICAL = 0
    const val ORIENTATION_HORIZONTAL = 1

    /** Attaches an over-scroll decor to the list; a null list gets a decor that never reports. */
    @JvmStatic
    fun setUpOverScroll(recyclerView: RecyclerView?, orientation: Int): IOverScrollDecor =
        RecyclerViewOverScrollDecor(recyclerView, orientation)
}
