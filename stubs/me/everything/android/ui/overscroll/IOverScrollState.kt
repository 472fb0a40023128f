// Small working replacement of the over-scroll decor library (me.everything overscroll-decor), written
// from the app's calls: the over-scroll states a decor reports.

package me.everything.android.ui.overscroll

interface IOverScrollState {
    companion object {
        /** No over-scroll: the view is at rest. */
        const val STATE_IDLE = 0
        /** Dragged past the start (top or left) edge. */
        const val STATE_DRAG_START_SIDE = 1
        /** Dragged past the end (bottom or right) edge. */
        const val STATE_DRAG_END_SIDE = 2
        /** Released after a drag; animating back into place. */
        const val STATE_BOUNCE_BACK = 3
    }
}
