/*
 * Saves each new timer state through SettingUtil, and the value must be non-null because !! throws
 * otherwise.
 */
package me.talvalio.sovs2.view.camera

import androidx.lifecycle.Observer

import me.talvalio.sovs.base.utils.SettingUtil

import org.mjstudio.core.data.TimerState

object TimerStateObserver: Observer<TimerState> {
    override fun onChanged(t: TimerState?) {
        SettingUtil.updateTimer(t!!)
    }

}
