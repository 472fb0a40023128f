/*
 * Checks how accelerometer gravity becomes a screen orientation. An accelerometer is added to
 * Robolectric's sensor manager, then the notifier is built and a listener records each orientation
 * it reports. Six readings are sent; only four of them produce a report.
 */
package me.talvalio.sovs.base.widget

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mjstudio.core.data.ScreenOrientation
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SensorOrientationChangeNotifierTest {

    @Test
    fun gravityMapsToScreenOrientation() {
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Robolectric's sensor manager has no accelerometer until one is added, and it is added
        // before the notifier is built.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)

        val notifier = SensorOrientationChangeNotifier(app)
        val seen = mutableListOf<ScreenOrientation>()
        notifier.addOrientationListener(object : SensorOrientationChangeNotifier.OrientationListener {
            override fun onOrientationChange(orientation: Int) {
                seen += ScreenOrientation.convertIntToMember(orientation)
            }
        })

        fun gravity(x: Float, y: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, y, 0.5f)).build()
        )
        // Readings map like this: (-9.8, 0) gives LEFT, the weak (0.3, 0.2) gives nothing, (0,
        // -9.8) gives REVERSE, (9.8, 0.5) gives RIGHT, the near-diagonal (7, 7.2) gives nothing,
        // and (0, 9.8) gives NORMAL.
        gravity(-9.8f, 0f)
        gravity(0.3f, 0.2f)
        gravity(0f, -9.8f)
        gravity(9.8f, 0.5f)
        gravity(7f, 7.2f)
        gravity(0f, 9.8f)

        assertEquals(
            listOf(ScreenOrientation.LEFT, ScreenOrientation.REVERSE, ScreenOrientation.RIGHT, ScreenOrientation.NORMAL),
            seen
        )
        // After the last NORMAL report, the notifier's stored integer orientation is 0.
        assertEquals(0, notifier.orientation)
    }
}
