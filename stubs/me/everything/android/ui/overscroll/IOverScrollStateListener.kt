// Small working replacement of the over-scroll decor library (me.everything overscroll-decor), written
// from the app's calls: the state-change callback (a fun interface, so Kotlin lambdas work).

package me.everything.android.ui.overscroll

fun interface IOverScrollStateListener {
    /** Called on each state change, with IOverScrollState constants. */
    fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int)
}
