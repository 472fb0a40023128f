package me.talvalio.sovs2.widget

import android.view.MotionEvent
import org.mjstudio.core.debugE

/**
 * Turns vertical touch movement into move and release callbacks for a sheet.
 */
class SilhouetteSheetTouchListener(private val mListener: OnTouchListener) {

    // to block too trivial touches
    private val THRESHOLD = 1

    private var startY: Float = 0f
    private var endY: Float = 0f
    private var curY: Float = 0f

    interface OnTouchListener {
        fun onMove(dY: Int)
        fun onUp(mustClose: Boolean)
    }

    fun onTouch(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                curY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up, e.g. curY 300 and event.y 290 gives 10.
                val dY = (curY - event.y).toInt()
                debugE(TAG, dY.toString())

                // Moves of 1 px or less are not reported yet: curY stays, so they add up until
                // they pass the threshold.
                if (Math.abs(dY) > THRESHOLD) {
                    mListener.onMove(dY)
                    curY = event.y
                }
            }

            MotionEvent.ACTION_UP -> {
                endY = event.y
                // Depends only on the release point versus the down point, not the path taken.
                mListener.onUp(endY - startY > 0) // lower than start
            }
        }

        // Always consumes, so later MOVE and UP events keep arriving.
        return true
    }

    companion object {
        private val TAG = SilhouetteSheetTouchListener::class.java.simpleName
    }


}
