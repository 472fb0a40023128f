package me.talvalio.sovs.base.data

/**
 * Whether the user is dragging a seek bar (SCROLL) or not (NONSCROLL).
 */
enum class SeekBarState {
    NONSCROLL,
    SCROLL
}
