package org.mjstudio.core.common

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs block on the main thread after this many milliseconds.
 */
fun Int.rxSingleTimer(block: () -> Unit): Disposable =
    Single.timer(toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { _ -> block() }

/**
 * Blinks the view (alpha 1 <-> 0.2) until stopFlickeringAnim; duration is one half-blink in ms.
 */
fun View.startFlickeringAnim(duration: Int) {
    startAnimation(AlphaAnimation(1f, 0.2f).apply {
        this.duration = duration.toLong()
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })
}

/**
 * Stops a blink started by startFlickeringAnim; safe on a view that is not blinking.
 */
fun View.stopFlickeringAnim() {
    clearAnimation()
    alpha = 1f
}
