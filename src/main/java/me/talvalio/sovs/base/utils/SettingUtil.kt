package me.talvalio.sovs.base.utils

import android.graphics.PointF
import me.talvalio.sovs.base.application.sp
import org.mjstudio.core.data.FilterItem
import org.mjstudio.core.data.TimerState

/**
 * Camera settings kept across launches, persisted through sp: the silhouette sticker's placement, the
 * selected filter, grid and timer.
 */
object SettingUtil {
    private val TAG = SettingUtil::class.java.simpleName

    private const val KEY_POINT = "SETTING_STICKER_POINT"
    private const val KEY_ROTATION = "SETTING_STICKER_ROTATION"
    private const val KEY_FLIP = "SETTING_STICKER_FLIP"
    private const val KEY_SCALE = "SETTING_STICKER_SCALE"
    private const val KEY_SELECTED_FILTER = "SETTING_SELECTED_FILTER"
    private const val KEY_GRID = "SETTING_GRID"
    private const val KEY_TIMER = "SETTING_TIMER"

    /** Saves the sticker's position, stored as "x,y". */
    fun updatePoint(point: PointF) {
        sp.putString(KEY_POINT, "${point.x},${point.y}")
    }

    /** The saved sticker position, or null when none was saved. */
    fun getPoint(): PointF? {
        val parts = sp.getString(KEY_POINT)?.split(",") ?: return null
        if (parts.size != 2) return null
        val x = parts[0].toFloatOrNull() ?: return null
        val y = parts[1].toFloatOrNull() ?: return null
        return PointF(x, y)
    }

    fun updateRotation(rotation: Float) {
        sp.putString(KEY_ROTATION, rotation.toString())
    }

    /** The saved sticker rotation in degrees, 0 when none was saved. */
    fun getRotation(): Float = sp.getString(KEY_ROTATION)?.toFloatOrNull() ?: 0f

    fun updateFlip(flip: Boolean) {
        sp.putBoolean(KEY_FLIP, flip)
    }

    fun getFlip(): Boolean = sp.getBoolean(KEY_FLIP)

    fun updateScale(scale: Float) {
        sp.putString(KEY_SCALE, scale.toString())
    }

    /** The saved sticker scale, 1 when none was saved. */
    fun getScale(): Float = sp.getString(KEY_SCALE)?.toFloatOrNull() ?: 1f

    /** Saves the selected filter by its text key. */
    fun updateSelectedFilterItem(filterItem: FilterItem) {
        sp.putString(KEY_SELECTED_FILTER, filterItem.text)
    }

    /** The saved filter, or the first one (the original picture) when none or an unknown one was saved. */
    fun getSelectedFilterItem(): FilterItem {
        val text = sp.getString(KEY_SELECTED_FILTER)
        return FilterItem.items.firstOrNull { it.text == text } ?: FilterItem.items[0]
    }

    fun getGrid(): Boolean = sp.getBoolean(KEY_GRID)

    fun updateGrid(grid: Boolean) {
        sp.putBoolean(KEY_GRID, grid)
    }

    /** The saved timer choice, TimerState.NONE when none or an unknown one was saved. */
    fun getTimer(): TimerState {
        val name = sp.getString(KEY_TIMER) ?: return TimerState.NONE
        return TimerState.values().firstOrNull { it.name == name } ?: TimerState.NONE
    }

    fun updateTimer(timerState: TimerState) {
        sp.putString(KEY_TIMER, timerState.name)
    }
}
