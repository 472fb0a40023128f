package me.talvalio.sovs.base.application

import android.app.Activity

/**
 * Activity navigation helpers.
 */
class Navigator {

    /**
     * Finishes the activity with no exit animation. A null activity is ignored.
     */
    fun popActivityWithoutTransition(activity: Activity?) {
        activity ?: return
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
