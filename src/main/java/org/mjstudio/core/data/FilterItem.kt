package org.mjstudio.core.data

import android.graphics.ColorMatrix

/**
 * A camera filter: its shown title, the key its intensity is saved under (text), and the colour matrix
 * (4x5, as android.graphics.ColorMatrix) that it applies at full intensity. The first item is the original
 * picture.
 */
class FilterItem private constructor(
    val title: String,
    val text: String,
    private val matrix: FloatArray
) : CameraItem {

    val isFirstItem: Boolean
        get() = this === items.first()

    /**
     * The matrix blended with the identity: intensity 0 leaves the picture as it is, 1 applies the filter
     * fully.
     */
    fun colorMatrix(intensity: Float): ColorMatrix {
        val identity = ColorMatrix().array
        return ColorMatrix(FloatArray(20) { i -> identity[i] + (matrix[i] - identity[i]) * intensity })
    }

    override fun toString() = title

    companion object {
        private fun scale(r: Float, g: Float, b: Float, offset: Float = 0f) = floatArrayOf(
            r, 0f, 0f, 0f, offset,
            0f, g, 0f, 0f, offset,
            0f, 0f, b, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        )

        private fun mix(vararg rows: Float) = floatArrayOf(
            rows[0], rows[1], rows[2], 0f, 0f,
            rows[3], rows[4], rows[5], 0f, 0f,
            rows[6], rows[7], rows[8], 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        )

        val items: List<FilterItem> = listOf(
            FilterItem("Original", "FILTER_ORIGINAL", scale(1f, 1f, 1f)),
            FilterItem("Warm", "FILTER_WARM", scale(1.15f, 1.0f, 0.85f)),
            FilterItem("Cool", "FILTER_COOL", scale(0.85f, 1.0f, 1.2f)),
            FilterItem("Mono", "FILTER_MONO", mix(0.3f, 0.59f, 0.11f, 0.3f, 0.59f, 0.11f, 0.3f, 0.59f, 0.11f)),
            FilterItem("Sepia", "FILTER_SEPIA", mix(0.393f, 0.769f, 0.189f, 0.349f, 0.686f, 0.168f, 0.272f, 0.534f, 0.131f)),
            FilterItem("Vivid", "FILTER_VIVID", mix(1.4f, -0.3f, -0.1f, -0.15f, 1.3f, -0.15f, -0.1f, -0.3f, 1.4f)),
            FilterItem("Fade", "FILTER_FADE", scale(0.8f, 0.8f, 0.8f, 40f)),
            FilterItem("Rose", "FILTER_ROSE", scale(1.2f, 0.9f, 1.0f, 10f))
        )
    }
}
