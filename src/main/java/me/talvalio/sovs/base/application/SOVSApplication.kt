package me.talvalio.sovs.base.application

import android.app.Application
import org.mjstudio.core.debugE
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Base application of the camera apps. onCreate publishes the instance and computes the shared layout
 * sizes (all in px) that the camera screen places its views with.
 *
 * Layout model, from the top of the screen (the camera fragment's root) down:
 * - the camera view, 4:3, SCREEN_WIDTH wide and CAMERA_VIEW_HEIGHT = SCREEN_WIDTH * 4 / 3 high, starting at
 *   y 0, so its bottom edge is at y CAMERA_VIEW_HEIGHT. The top bar (camera_top, TOP_BAR_HEIGHT_DP high)
 *   lies over its upper edge.
 * - the bottom container, the rest of the screen: BOTTOM_CONTAINER_HEIGHT.
 * In 1:1 mode a square of SCREEN_WIDTH stays visible right under the top bar: TOP_HIDE_VIEW_HEIGHT is
 * hidden above it and BOTTOM_HIDE_VIEW_HEIGHT below it, inside the camera view
 * (TOP_HIDE_VIEW_HEIGHT + SCREEN_WIDTH + BOTTOM_HIDE_VIEW_HEIGHT = CAMERA_VIEW_HEIGHT). The filter and zoom
 * bars are centred in that bottom hide band in both ratios.
 * The silhouette sheet rises from the screen bottom; it covers at least the bottom container and is high
 * enough for its tab strip and two rows of the 4-column silhouette grid. The lock container sits
 * LOCK_CONTAINER_BOTTOM_MARGIN above whatever covers the bottom of the visible camera area.
 */
open class SOVSApplication : Application() {

    companion object {
        private val TAG = SOVSApplication::class.java.simpleName

        /** Height of the top bar (camera_top) that lies over the camera view, in dp. */
        private const val TOP_BAR_HEIGHT_DP = 56

        /** Height of the silhouette sheet's tab strip, in dp. */
        private const val SHEET_TAB_HEIGHT_DP = 48

        /** Margins the silhouette grid leaves across the screen (SilhouetteAdapter uses 42) and between rows, in dp. */
        private const val SHEET_GRID_MARGIN_DP = 42
        private const val SHEET_GRID_ROW_SPACING_DP = 6

        private const val LOCK_CONTAINER_MARGIN_DP = 10

        lateinit var instance: SOVSApplication

        var SILHOUETTE_SHEET_HEIGHT: Int = 0
        var CAMERA_VIEW_HEIGHT: Int = 0
        var BOTTOM_HIDE_VIEW_HEIGHT: Int = 0
        var BOTTOM_CONTAINER_HEIGHT: Int = 0
        var LOCK_CONTAINER_BOTTOM_MARGIN: Int = 0
        var TOP_HIDE_VIEW_HEIGHT: Int = 0
        var SCREEN_WIDTH: Int = 0
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initLayoutCompanionVariables()
    }

    /**
     * Recomputes every companion size from the current display metrics (the area the app's window may
     * use, so system bars are already left out). Called on start and whenever the system UI changes.
     */
    fun initLayoutCompanionVariables() {
        val metrics = resources.displayMetrics
        val density = metrics.density
        fun dp(value: Int) = (value * density).roundToInt()

        val width = metrics.widthPixels
        val height = metrics.heightPixels

        SCREEN_WIDTH = width
        CAMERA_VIEW_HEIGHT = width * 4 / 3

        // The 1:1 square sits right under the top bar, unless the band above and below it is too
        // small for the bar: then the two hidden parts share the band equally.
        val hiddenBand = CAMERA_VIEW_HEIGHT - width
        TOP_HIDE_VIEW_HEIGHT = if (dp(TOP_BAR_HEIGHT_DP) <= hiddenBand) dp(TOP_BAR_HEIGHT_DP) else hiddenBand / 2
        BOTTOM_HIDE_VIEW_HEIGHT = hiddenBand - TOP_HIDE_VIEW_HEIGHT

        BOTTOM_CONTAINER_HEIGHT = max(height - CAMERA_VIEW_HEIGHT, 0)

        val gridCell = (width - dp(SHEET_GRID_MARGIN_DP)) / 4
        val sheetMinimum = dp(SHEET_TAB_HEIGHT_DP) + 2 * (gridCell + dp(SHEET_GRID_ROW_SPACING_DP))
        SILHOUETTE_SHEET_HEIGHT = max(BOTTOM_CONTAINER_HEIGHT, sheetMinimum)

        LOCK_CONTAINER_BOTTOM_MARGIN = dp(LOCK_CONTAINER_MARGIN_DP)

        debugE(
            TAG,
            "screen ${width}x$height camera $CAMERA_VIEW_HEIGHT top hide $TOP_HIDE_VIEW_HEIGHT " +
                    "bottom hide $BOTTOM_HIDE_VIEW_HEIGHT bottom $BOTTOM_CONTAINER_HEIGHT sheet $SILHOUETTE_SHEET_HEIGHT"
        )
    }
}

/**
 * The application's default shared preferences (the ones the settings screen writes), read afresh from
 * SOVSApplication.instance on each call.
 */
val sp: PreferenceStore = PreferenceStore { SOVSApplication.instance }

/** Logs caught exceptions. */
val logService: LogService = LogService()

/** Activity navigation helpers. */
val navi: Navigator = Navigator()
