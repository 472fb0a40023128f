package org.mjstudio.core.service

/**
 * startTime: when the current capture began (set by the view model), for timing logs of the pipeline.
 */
object CaptureServiceImpl {
    var startTime: Long = 0L
}
