package org.mjstudio.core.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Observes one-time events: each emission's content reaches block once; handled content is skipped.
 * The observer stays registered for later emissions.
 */
fun <T> LiveData<Once<T>>.observeOnce(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer { once -> once?.getContentIfNotHandled()?.let(block) })
}

fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
