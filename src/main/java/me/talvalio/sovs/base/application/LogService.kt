package me.talvalio.sovs.base.application

import android.util.Log

/**
 * Logs caught exceptions with their stack trace at error level. There is no crash-reporting service.
 */
class LogService {
    private val TAG = LogService::class.java.simpleName

    fun logException(e: Exception) {
        Log.e(TAG, e.message ?: e.javaClass.name, e)
    }
}
