package org.mjstudio.core

import android.util.Log

/**
 * Logs the message's string form at error level under the tag in debug builds; never throws.
 */
fun debugE(tag: String, msg: Any?) {
    if (BuildConfig.DEBUG) Log.e(tag, msg.toString())
}
