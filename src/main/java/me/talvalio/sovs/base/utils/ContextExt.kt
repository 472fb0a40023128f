package me.talvalio.sovs.base.utils

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.Toast
import kotlin.math.roundToInt

/**
 * dp to px with this context's display density, rounded.
 */
fun Context.getPixel(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

/**
 * Shows a short toast at the bottom, raised by bottomOffset px, and returns it.
 */
fun Context.toast(message: String, bottomOffset: Int = 0): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, bottomOffset)
        show()
    }

/**
 * Shows a toast that stands out: long, in the middle of the screen.
 */
fun Context.toastAlert(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}
