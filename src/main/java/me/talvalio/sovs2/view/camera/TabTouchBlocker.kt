/*
 * Returns true for every touch, so each event counts as handled and goes no further.
 */
package me.talvalio.sovs2.view.camera

import android.view.MotionEvent
import android.view.View

object TabTouchBlocker: View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
