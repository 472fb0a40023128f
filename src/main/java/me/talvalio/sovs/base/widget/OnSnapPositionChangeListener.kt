/*
 * Declares one callback, onSnapPositionChange, which receives an integer position.
 */
package me.talvalio.sovs.base.widget

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
