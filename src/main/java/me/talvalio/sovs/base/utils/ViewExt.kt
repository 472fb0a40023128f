package me.talvalio.sovs.base.utils

import android.widget.SeekBar
import android.widget.TextView

/**
 * Shows the seek bar's progress and moves this text view horizontally so that its centre sits over the
 * seek bar's thumb. Both views are expected in the same parent.
 */
fun TextView.setTextViewWithSeekBarThumb(seekBar: SeekBar) {
    text = seekBar.progress.toString()
    val min = seekBar.min
    val range = seekBar.max - min
    val fraction = if (range > 0) (seekBar.progress - min).toFloat() / range else 0f
    val trackWidth = seekBar.width - seekBar.paddingLeft - seekBar.paddingRight
    val thumbCentreX = seekBar.x + seekBar.paddingLeft + trackWidth * fraction
    translationX = thumbCentreX - (left + width / 2f)
}
