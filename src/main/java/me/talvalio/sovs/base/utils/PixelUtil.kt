package me.talvalio.sovs.base.utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * px to dp with the context's display density, rounded.
 */
fun getDPWithPixel(context: Context, px: Int): Int =
    (px / context.resources.displayMetrics.density).roundToInt()
