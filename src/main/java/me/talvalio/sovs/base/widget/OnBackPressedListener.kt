package me.talvalio.sovs.base.widget

/**
 * Implementers report per call whether they consumed the back press.
 */
interface OnBackPressedListener {
    /**
     * must override this function.
     * @return if handle backPressed event, return true. else return false.
     */
    fun onBackPressed(): Boolean
}
