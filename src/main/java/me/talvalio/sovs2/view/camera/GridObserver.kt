/*
 * Saves each grid on or off change through SettingUtil, and the value must be non-null.
 */
package me.talvalio.sovs2.view.camera

import androidx.lifecycle.Observer

import me.talvalio.sovs.base.utils.SettingUtil

object GridObserver: Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        SettingUtil.updateGrid(t!!)
    }
}
