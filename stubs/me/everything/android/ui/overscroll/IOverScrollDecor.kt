// Small working replacement of the over-scroll decor library (me.everything overscroll-decor), written
// from the app's calls: a decor attached to a scrolling view.

package me.everything.android.ui.overscroll

interface IOverScrollDecor {
    fun setOverScrollStateListener(listener: IOverScrollStateListener)
}
