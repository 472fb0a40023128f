package org.mjstudio.core.common

/**
 * A one-time event for LiveData: its content is handed out once, later reads give null.
 */
open class Once<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            content
        }
}
