package org.mjstudio.core.data

/**
 * NORMAL: the plain camera. BACKGROUND1: background mode before the background is fixed.
 * BACKGROUND2: the background is fixed and its filtered preview is shown.
 */
enum class CameraPhase { NORMAL, BACKGROUND1, BACKGROUND2 }

enum class CameraRatio { RATIO43, RATIO11 }

enum class CameraRotation { BACK, FRONT }

/**
 * The self-timer choices, with their countdown in seconds.
 */
enum class TimerState(val seconds: Int) {
    NONE(0),
    THREE(3),
    FIVE(5),
    TEN(10)
}

/**
 * How the device is held, as the clockwise rotation in degrees from portrait.
 */
enum class ScreenOrientation(val degree: Int) {
    NORMAL(0),
    LEFT(90),
    REVERSE(180),
    RIGHT(270);

    companion object {
        /**
         * Maps SensorOrientationChangeNotifier's orientation (0, 90, 180 or 270) to a member.
         */
        fun convertIntToMember(orientation: Int): ScreenOrientation =
            values().firstOrNull { it.degree == orientation } ?: NORMAL
    }
}
