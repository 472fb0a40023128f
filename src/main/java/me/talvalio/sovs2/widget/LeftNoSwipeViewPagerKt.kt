/*
 * Lets data-binding layouts set isPagingEnabled through app:isLeftSwipe.
 */
@file:JvmName("LeftNoSwipeViewPagerKt")

package me.talvalio.sovs2.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("app:isLeftSwipe")
fun LeftNoSwipeViewPager.setLeftSwipe(enable: Boolean) {
    isPagingEnabled = enable
}
